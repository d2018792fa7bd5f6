/*
 * Publishes a comment-update result along with the comment as it stood and the request that was
 * sent.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitCommentUpdateResponse(
    current: CommentDetails,
    body: CommentUpdateRequest,
    response: ApiResult<BaseResponse>
) {
    // The Triple gives a collector the prior details, the requested change and the result
    // together, in that order.
    _updateResponse.emit(Triple(current, body, response))
}
