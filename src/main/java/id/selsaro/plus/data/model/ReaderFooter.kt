/*
 * Carries one chapter's series and chapter identifiers and names, its size, an optional
 * next-chapter id, estimate data and comments, decoded from snake_case JSON keys and passable
 * between Android components as a Parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four var flags have no serial names and default to false, so JSON need not contain them.
 * Being mutable constructor properties, changing them also changes this object's data-class
 * equality and hashCode.
 */
@Parcelize
@Serializable
data class ReaderFooter(
    @SerialName("series_id") val seriesId: String,
    @SerialName("series_name") val seriesName: String,
    @SerialName("chapter_id") val chapterId: String,
    @SerialName("chapter_name") val chapterName: String,
    @SerialName("chapter_size") val chapterSize: Int,
    @SerialName("next_chapter_id") val nextChapterId: String?,
    @SerialName("chapter_data") val chapterData: ChapterEstData?,
    @SerialName("comment_data") val commentData: List<CommentDetails>?,
    var isReadCompletely: Boolean = false,
    var isEstLoaded: Boolean = false,
    var isReactLoading: Boolean = false,
    var isBookmarkLoading: Boolean = false,
): Parcelable
