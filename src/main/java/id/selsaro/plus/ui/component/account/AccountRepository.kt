/*
 * Gives the account screens one place to reach the account, user, follow and report endpoints.
 * Each method is a suspend call that passes its arguments to ApiService, so the loading, error and
 * success wrapping all comes from the service's ApiResult.
 */
package id.selsaro.plus.ui.component.account

import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.api.account.update.AccountUpdateResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

/**
 * Each method hands the call straight to ApiService and returns its ApiResult unchanged.
 */
class AccountRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * Takes no argument; ApiService decides which account is read.
     */
    suspend fun getDetails(): ApiResult<AccountDetailsResponse> = apiService.getAccountDetails()

    suspend fun getUserDetails(code: String): ApiResult<UserDetailsResponse> = apiService.getUserDetails(code)

    /**
     * file pairs the image bytes with its file name; null updates the fields only.
     */
    suspend fun accountUpdate(
        updateRequest: AccountUpdateRequest,
        file: Pair<ByteArray, String>?
    ): ApiResult<AccountUpdateResponse> = apiService.accountUpdate(updateRequest, file)

    /**
     * code is passed unchanged to followAdd here and to followDelete below, and both answer with a
     * plain BaseResponse.
     */
    suspend fun follow(code: String): ApiResult<BaseResponse> = apiService.followAdd(code)

    suspend fun unfollow(code: String): ApiResult<BaseResponse> = apiService.followDelete(code)

    suspend fun report(request: ReportAddRequest): ApiResult<BaseResponse> = apiService.reportAdd(request)
}
