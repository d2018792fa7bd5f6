/*
 * Publishes a reaction-delete result paired with its hashId on _reactDeleteResponse rather than
 * the header stream.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReactDelete(hashId: String, response: ApiResult<BaseResponse>) {
    _reactDeleteResponse.emit(Pair(hashId, response))
}
