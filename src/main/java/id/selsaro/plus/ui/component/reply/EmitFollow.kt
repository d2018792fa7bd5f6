/*
 * Pushes a follow API result into ReplyViewModel's follow stream from within a coroutine.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitFollow(response: ApiResult<BaseResponse>) {
    _followResponse.emit(response)
}
