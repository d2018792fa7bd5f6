/*
 * Connects MainRepository to the main screen: one-shot requests (main config, sign-out, content
 * index) are pushed as ApiResult values into shared flows, while stored account, unread count,
 * histories and the running download are exposed as LiveData built from repository flows. Each
 * request method emits Loading, awaits the repository call, then emits the outcome. All work runs
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package id.selsaro.plus.ui.component.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.api.config.main.MainResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor (
    private val repository: MainRepository
) : ViewModel() {
    /**
     * This flow has no replay or buffer. An emit with no active collector is lost, and with slow
     * collectors it suspends until they take the value. The screen must be collecting before it
     * calls getMain.
     */
    private val _mainResponse = MutableSharedFlow<ApiResult<MainResponse>>()
    val mainResponse: SharedFlow<ApiResult<MainResponse>> = _mainResponse.asSharedFlow()

    private val _signOutResponse = MutableSharedFlow<ApiResult<SignOutResponse>>()
    val signOutResponse: SharedFlow<ApiResult<SignOutResponse>> = _signOutResponse.asSharedFlow()

    private val _contentIndexResponse = MutableSharedFlow<ApiResult<ContentIndexResponse>>()
    val contentIndexResponse: SharedFlow<ApiResult<ContentIndexResponse>> = _contentIndexResponse.asSharedFlow()

    /**
     * Built once on viewModelScope, so every observer shares this same LiveData.
     */
    val getAccount: LiveData<AccountData?> =
        repository.getAccount.flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    /**
     * A getter, so each read builds a new LiveData over a new repository flow; observe one
     * instance rather than reading this repeatedly.
     */
    val unreadAmount: LiveData<Int>
        get() = repository.getUnreadAmount().flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    /**
     * Each call returns a separate LiveData for the given limit.
     */
    fun getHistories(limit: Int): LiveData<List<HistoryData>> = repository.getHistories(limit).flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    val inRun: LiveData<DownloadData?>
        get() = repository.getInRun().flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    fun getMain() {
        viewModelScope.launch {
            _mainResponse.emit(ApiResult.Loading())
            val result = repository.getMain()
            withContext(Dispatchers.Main) {
                _mainResponse.emit(result)
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            _signOutResponse.emit(ApiResult.Loading())
            val result = repository.signOut()
            withContext(Dispatchers.Main) {
                _signOutResponse.emit(result)
            }
        }
    }

    fun getContentIndex() {
        viewModelScope.launch {
            _contentIndexResponse.emit(ApiResult.Loading())
            val result = repository.getContentIndex()
            withContext(Dispatchers.Main) {
                _contentIndexResponse.emit(result)
            }
        }
    }

    /**
     * Nothing from this call is exposed here; its effect lies only in what the repository does.
     */
    fun getBookmarks() {
        viewModelScope.launch {
            repository.getBookmarks()
        }
    }

    /**
     * Returns the launched Job so a caller can join or cancel the write.
     */
    fun updateAccount(accountData: AccountData) = viewModelScope.launch {
        repository.updateAccount(accountData)
    }

    fun clearAccount() = viewModelScope.launch {
        repository.clearAccount()
    }

    fun cleanShift() = viewModelScope.launch {
        repository.cleanShift()
    }
}
