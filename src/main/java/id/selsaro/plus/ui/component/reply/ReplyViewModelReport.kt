/*
 * Publishes a report result alone, without any ID tying it to a reply.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun ReplyViewModel.emitReport(response: ApiResult<BaseResponse>) {
  _reportAddResponse.emit(response)
}
