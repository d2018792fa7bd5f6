/*
 * Passes a report API result to _reportAddResponse as is; the caller suspends until emit returns.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitReport(
    response: ApiResult<BaseResponse>
) {
    _reportAddResponse.emit(response)
}
