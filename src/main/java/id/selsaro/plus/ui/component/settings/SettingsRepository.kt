/*
 * Gives the settings feature a thin data layer that passes signOut straight to ApiService and
 * returns its ApiResult unchanged.
 */
package id.selsaro.plus.ui.component.settings

import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService

import javax.inject.Inject

class SettingsRepository @Inject constructor(private val apiService: ApiService){

    suspend fun signOut(): ApiResult<SignOutResponse> = apiService.signOut()

}
