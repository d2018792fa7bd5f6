/*
 * Pushes an all-sticker API result into ReplyViewModel's sticker stream, so it must be called from
 * a coroutine.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitAllSticker(response: ApiResult<StickerAllResponse>) {
    _stickerAllResponse.emit(response)
}
