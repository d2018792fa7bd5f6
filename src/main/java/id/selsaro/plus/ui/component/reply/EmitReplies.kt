/*
 * Pushes a reply list API result into ReplyViewModel's replies stream from a coroutine.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReplies(response: ApiResult<ReplyListResponse>) {
    _repliesResponse.emit(response)
}
