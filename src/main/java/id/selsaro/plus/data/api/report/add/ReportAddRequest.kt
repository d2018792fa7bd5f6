/*
 * Holds a report on content, identified by content_id and hash_id, serializable through
 * kotlinx.serialization and parcelable for Android.
 */
package id.selsaro.plus.data.api.report.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Email, title and message are nullable, so a report can carry only the ids and type.
 */
@Parcelize
@Serializable
data class ReportAddRequest(
    @SerialName("content_id")
    val contentId: String,
    @SerialName("hash_id")
    val hashId: String,
    val type: String,
    val email: String?,
    val title: String?,
    val message: String?,
): Parcelable
