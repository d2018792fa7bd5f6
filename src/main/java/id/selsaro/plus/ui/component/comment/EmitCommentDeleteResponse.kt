/*
 * Publishes a comment-delete result paired with the hash id of the comment it concerns.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitCommentDeleteResponse(
    hashId: String,
    response: ApiResult<BaseResponse>
) {
    _deleteResponse.emit(Pair(hashId, response))
}
