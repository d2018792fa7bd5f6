/*
 * Pairs a chapter's id and name with its list of image strings, decoded from JSON and parcelable.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON null for images decodes without error, unlike chapterId and chapterName.
 */
@Parcelize
@Serializable
data class ReaderImages(
    @SerialName("chapter_id")
    val chapterId: Int,
    @SerialName("chapter_name")
    val chapterName: String,
    @SerialName("images")
    val images: List<String>?,
) : Parcelable
