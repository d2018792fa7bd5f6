/*
 * Carries a chapter id with an optional name, page total and last-viewed page, as JSON or as a
 * Parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no default values, so each constructor call must pass them.
 */
@Parcelize
@Serializable
data class ChapterMarker(
    @SerialName("chapter_id")
    val chapterId: String,

    @SerialName("chapter_name")
    val chapterName: String?,

    @SerialName("page_total")
    val pageTotal: Int?,

    @SerialName("page_last_view")
    val pageLastView: Int?
) : Parcelable
