/*
 * Publishes an update result together with the reply details and the request body that was sent,
 * so observers get both the reply and its new content alongside the outcome.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReplyUpdate(details: ReplyDetails, body: ReplyUpdateRequest, response: ApiResult<BaseResponse>) {
  _updateResponse.emit(Triple(details, body, response))
}
