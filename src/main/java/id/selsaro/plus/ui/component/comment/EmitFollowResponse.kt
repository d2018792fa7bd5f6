/*
 * Publishes the result of a follow request to the view model's follow stream.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitFollowResponse(
    result: ApiResult<BaseResponse>
) {
    _followResponse.emit(result)
}
