/*
 * Publishes a comment-list API result unchanged into the view model's comments stream.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitCommentsResponse(
    result: ApiResult<CommentListResponse>
) {
    _commentsResponse.emit(result)
}
