/*
 * Publishes an add-reply result paired with its pre-hash ID, so observers can tell which reply it
 * belongs to.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReplyAdd(preHashId: String, response: ApiResult<ReplyAddResponse>) {
  _addResponse.emit(Pair(preHashId, response))
}
