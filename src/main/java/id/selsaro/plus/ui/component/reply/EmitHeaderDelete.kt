/*
 * Publishes a header delete result paired with its hashId, so collectors know which item the
 * result concerns.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitHeaderDelete(hashId: String, response: ApiResult<BaseResponse>) {
    _headerDeleteResponse.emit(Pair(hashId, response))
}
