/*
 * Publishes a header reaction-add result as a Triple of hashId, the emote added and the response,
 * so collectors know which item and which emote it concerns.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote

suspend fun ReplyViewModel.emitHeaderReactAdd(
    hashId: String,
    emote: Emote,
    response: ApiResult<BaseResponse>,
) {
    _headerReactAddResponse.emit(Triple(hashId, emote, response))
}
