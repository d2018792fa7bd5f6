/*
 * Drives sign-in, registration, account-details and trial requests for the UI. Each public method
 * launches a coroutine in viewModelScope, emits a Loading state, asks SignInRepository for the
 * result and emits that result on the main dispatcher. Each request type has its own pair of
 * flows: a private MutableSharedFlow that is written here and a read-only SharedFlow view that
 * observers collect. The flows keep no replay, so a collector must subscribe before a call to see
 * its Loading and result values.
 */
package id.selsaro.plus.ui.component.sign_in

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.register.RegisterResponse
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: SignInRepository
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted while nobody collects is lost.
     */
    private val _signInResponse = MutableSharedFlow<ApiResult<SignInResponse>>()
    val signInResponse: SharedFlow<ApiResult<SignInResponse>> = _signInResponse.asSharedFlow()

    private val _registerResponse = MutableSharedFlow<ApiResult<RegisterResponse>>()
    val registerResponse: SharedFlow<ApiResult<RegisterResponse>> = _registerResponse.asSharedFlow()

    private val _detailsResponse = MutableSharedFlow<ApiResult<AccountDetailsResponse>>()
    val detailsResponse: SharedFlow<ApiResult<AccountDetailsResponse>> = _detailsResponse.asSharedFlow()

    private val _applyTrialResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val applyTrialResponse: SharedFlow<ApiResult<BaseResponse>> = _applyTrialResponse.asSharedFlow()

    /**
     * Calling this twice launches two independent coroutines, so the flow may carry two Loading
     * values followed by two results, in whatever order the repository calls finish.
     */
    fun signIn(signInRequest: SignInRequest) {
        viewModelScope.launch {
            _signInResponse.emit(ApiResult.Loading())
            val result = repository.signIn(signInRequest)
            withContext(Dispatchers.Main) {
                _signInResponse.emit(result)
            }
        }
    }

    fun register(registerRequest: RegisterRequest) {
        viewModelScope.launch {
            _registerResponse.emit(ApiResult.Loading())
            val result = repository.register(registerRequest)
            withContext(Dispatchers.Main) {
                _registerResponse.emit(result)
            }
        }
    }

    fun getDetails() {
        viewModelScope.launch {
            _detailsResponse.emit(ApiResult.Loading())
            val result = repository.getDetails()
            withContext(Dispatchers.Main) {
                _detailsResponse.emit(result)
            }
        }
    }

    fun applyTrial(itemCode: String) {
        // The coroutine is cancelled with viewModelScope when the ViewModel is cleared, so a
        // result that arrives after that is never emitted.
        viewModelScope.launch {
            _applyTrialResponse.emit(ApiResult.Loading())
            val result = repository.applyTrial(itemCode)
            withContext(Dispatchers.Main) {
                _applyTrialResponse.emit(result)
            }
        }
    }
}
