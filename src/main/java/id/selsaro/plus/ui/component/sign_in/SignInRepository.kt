/*
 * Thin data layer for sign-in and account setup. Each suspend function forwards its arguments to
 * the matching ApiService call and returns that call's ApiResult unchanged, adding no caching,
 * mapping or error handling of its own.
 */
package id.selsaro.plus.ui.component.sign_in

import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.register.RegisterResponse
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class SignInRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun signIn(
        signInRequest: SignInRequest
    ): ApiResult<SignInResponse> {
        return apiService.signIn(signInRequest)
    }

    suspend fun register(
        registerRequest: RegisterRequest
    ): ApiResult<RegisterResponse> {
        return apiService.register(registerRequest)
    }

    suspend fun getDetails(): ApiResult<AccountDetailsResponse> {
        return apiService.getAccountDetails()
    }

    /**
     * itemCode is passed straight through to applyTrialSubscription, and the result is typed as a
     * plain BaseResponse.
     */
    suspend fun applyTrial(itemCode: String): ApiResult<BaseResponse> {
        return apiService.applyTrialSubscription(itemCode)
    }
}
