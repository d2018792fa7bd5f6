/*
 * Exposes the app's startup call: init suspends on ApiService.init and returns its ApiResult
 * unchanged.
 */
package id.selsaro.plus.ui.component.splash

import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class SplashRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun init(): ApiResult<InitResponse> {
        return apiService.init()
    }
}
