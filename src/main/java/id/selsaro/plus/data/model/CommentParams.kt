package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a comment list is about: a series, or one chapter of it when chapterId is set.
 */
@Parcelize
@Serializable
data class CommentParams(
    @SerialName("series_id") val seriesId: String?,
    @SerialName("series_title") val seriesTitle: String?,
    @SerialName("chapter_id") val chapterId: String?,
    @SerialName("chapter_title") val chapterTitle: String?,
) : Parcelable
