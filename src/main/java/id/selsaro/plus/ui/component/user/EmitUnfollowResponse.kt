/*
 * Passes an unfollow API result to UserViewModel's _unfollowResponse through its suspending emit.
 */
package id.selsaro.plus.ui.component.user

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult

suspend fun UserViewModel.emitUnfollowResponse(result: ApiResult<BaseResponse>) = _unfollowResponse.emit(result)
