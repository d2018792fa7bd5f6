package id.selsaro.plus.data.api.preview

import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.ChapterEstData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reaction and comment figures of a chapter with a few of its comments, shown below the pages.
 */
@Serializable
data class PreviewChapterResponse(
    val code: String,
    val message: String,
    @SerialName("chapter_data") val chapterData: ChapterEstData?,
    @SerialName("comment_data") val commentData: List<CommentDetails>?,
    val title: String?,
)
