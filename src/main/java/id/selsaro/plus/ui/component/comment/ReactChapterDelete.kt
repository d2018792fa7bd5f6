/*
 * Passes a chapter reaction delete result to _reactChapterDeleteResponse as is, with no emote or
 * id.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitReactChapterDelete(
    response: ApiResult<BaseResponse>
) {
    _reactChapterDeleteResponse.emit(response)
}
