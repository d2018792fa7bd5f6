/*
 * Handles sign-out for the settings screen. signOut launches a coroutine that first emits Loading,
 * then asks SettingsRepository to sign out, and emits the returned ApiResult on the main
 * dispatcher. Screens observe signOutResponse to react to each stage.
 */
package id.selsaro.plus.ui.component.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: SettingsRepository
) : ViewModel() {
    /**
     * Created with no replay, so a collector that attaches after an emission never sees that
     * value.
     */
    private val _signOutResponse = MutableSharedFlow<ApiResult<SignOutResponse>>()
    val signOutResponse: SharedFlow<ApiResult<SignOutResponse>> = _signOutResponse.asSharedFlow()

    fun signOut() {
        viewModelScope.launch {
            _signOutResponse.emit(ApiResult.Loading())
            val result = repository.signOut()
            withContext(Dispatchers.Main) {
                _signOutResponse.emit(result)
            }
        }
    }
}
