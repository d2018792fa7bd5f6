/*
 * Passes a chapter-level add-reaction result to _reactChapterAddResponse.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote

internal suspend fun CommentViewModel.emitReactChapterAdd(
    emote: Emote,
    response: ApiResult<BaseResponse>
) {
    // There is no hashId here: the Pair holds only the emote and the result.
    _reactChapterAddResponse.emit(Pair(emote, response))
}
