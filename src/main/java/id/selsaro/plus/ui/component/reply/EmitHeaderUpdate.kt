/*
 * Publishes a header update result in one Triple with the CommentDetails and CommentUpdateRequest
 * passed in, so collectors receive the request and those details along with the response.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitHeaderUpdate(
    details: CommentDetails,
    request: CommentUpdateRequest,
    response: ApiResult<BaseResponse>,
) {
    _headerUpdateResponse.emit(Triple(details, request, response))
}
