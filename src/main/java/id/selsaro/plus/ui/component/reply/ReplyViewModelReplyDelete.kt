/*
 * Publishes a delete result paired with the hash ID of the deleted reply.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReplyDelete(hashId: String, response: ApiResult<BaseResponse>) {
  _deleteResponse.emit(Pair(hashId, response))
}
