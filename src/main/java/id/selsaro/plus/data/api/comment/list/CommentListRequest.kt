package id.selsaro.plus.data.api.comment.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the comments of a series, or of one chapter when chapterId is set.
 */
@Parcelize
data class CommentListRequest(
    val seriesId: String?,
    val chapterId: String?,
    val sortType: String?,
    val page: Int?,
) : Parcelable
