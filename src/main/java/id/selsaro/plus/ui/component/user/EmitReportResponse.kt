/*
 * Passes a report-add API result to UserViewModel's _reportAddResponse through its suspending
 * emit.
 */
package id.selsaro.plus.ui.component.user

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun UserViewModel.emitReportResponse(result: ApiResult<BaseResponse>) = _reportAddResponse.emit(result)
