package id.selsaro.plus.data.api.preview

import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.ChapterEstData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reaction and comment figures of a series with a few of its comments under a title.
 */
@Serializable
data class PreviewSeriesResponse(
    val code: String,
    val message: String,
    @SerialName("series_data") val seriesData: ChapterEstData?,
    @SerialName("comment_data") val commentData: List<CommentDetails>?,
    val title: String?,
)
