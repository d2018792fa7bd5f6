/*
 * Passes an add-reaction API result to the view model's _reactAddResponse.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote

internal suspend fun CommentViewModel.emitReactAdd(
    hashId: String,
    emote: Emote,
    response: ApiResult<BaseResponse>
) {
    // The Triple keeps hashId and emote beside the result, so collectors can match it.
    _reactAddResponse.emit(Triple(hashId, emote, response))
}
