/*
 * Passes a comment reaction delete result to _reactDeleteResponse.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitReactDelete(
    hashId: String,
    response: ApiResult<BaseResponse>
) {
    // The Pair keeps hashId, so collectors know which comment it was.
    _reactDeleteResponse.emit(Pair(hashId, response))
}
