/*
 * Forwards a sticker API result unchanged into the view model's sticker stream, so callers must be
 * inside a coroutine.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.state.ApiResult

// STICKER
internal suspend fun CommentViewModel.emitAllStickerResponse(
    response: ApiResult<StickerAllResponse>
) {
    _stickerAllResponse.emit(response)
}
