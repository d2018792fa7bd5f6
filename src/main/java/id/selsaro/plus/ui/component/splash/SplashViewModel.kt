/*
 * Runs the startup request for the splash screen. init emits Loading on initResponse, waits for
 * SplashRepository.init, then switches to the main dispatcher and emits the resulting ApiResult.
 */
package id.selsaro.plus.ui.component.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val repository: SplashRepository
) : ViewModel() {
    /**
     * Has no replay and no buffer, so emit suspends until current collectors take each value, and
     * values emitted with no collector are dropped.
     */
    private val _initResponse = MutableSharedFlow<ApiResult<InitResponse>>()
    val initResponse: SharedFlow<ApiResult<InitResponse>> = _initResponse.asSharedFlow()

    fun init() {
        viewModelScope.launch {
            _initResponse.emit(ApiResult.Loading())
            val result = repository.init()
            withContext(Dispatchers.Main) {
                _initResponse.emit(result)
            }
        }
    }
}
