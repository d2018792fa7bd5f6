/*
 * A view model that runs account details, user details, account update, follow, unfollow and
 * report requests through AccountRepository in viewModelScope. Each outcome goes out on its own
 * shared flow. Every action first emits ApiResult.Loading, awaits the repository, then emits the
 * repository's result on the main dispatcher. These MutableSharedFlow instances have no replay, so
 * a collector must already be subscribed when a call starts or it misses both emissions.
 * accountUpdate first turns an optional Uri or Bitmap into bytes plus a file name on the IO
 * dispatcher.
 */
package id.selsaro.plus.ui.component.account

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.api.account.update.AccountUpdateResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.ImageUtil

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AccountViewModel @Inject constructor(private val repository: AccountRepository) : ViewModel() {

    /**
     * Fixed error body emitted on updateResponse whenever an Error escapes the update work,
     * whatever actually caused it.
     */
    private val imageEmptyResponse = BaseResponse("ANDROID_ERROR", "Image is empty")

    private val _detailsResponse = MutableSharedFlow<ApiResult<AccountDetailsResponse>>()
    val detailsResponse = _detailsResponse.asSharedFlow()

    private val _updateResponse = MutableSharedFlow<ApiResult<AccountUpdateResponse>>()
    val updateResponse = _updateResponse.asSharedFlow()

    private val _userDetailsResponse = MutableSharedFlow<ApiResult<UserDetailsResponse>>()
    val userDetailsResponse = _userDetailsResponse.asSharedFlow()

    private val _followResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val followResponse = _followResponse.asSharedFlow()

    private val _unfollowResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val unfollowResponse = _unfollowResponse.asSharedFlow()

    private val _reportAddResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val reportAddResponse = _reportAddResponse.asSharedFlow()

    fun getDetails() {
        viewModelScope.launch {
            // Loading goes out before the request, so collectors can show progress while the
            // repository call is suspended.
            _detailsResponse.emit(ApiResult.Loading())
            val data = repository.getDetails()

            withContext(Dispatchers.Main) {
                _detailsResponse.emit(data)
            }
        }
    }

    fun getUserDetails(code: String) {
        viewModelScope.launch {
            _userDetailsResponse.emit(ApiResult.Loading())
            val data = repository.getUserDetails(code)

            withContext(Dispatchers.Main) {
                _userDetailsResponse.emit(data)
            }
        }
    }

    /**
     * imageData is read from the content resolver when it is a Uri and encoded when it is a
     * Bitmap; null or any other type sends the update with no file.
     */
    fun accountUpdate(context: Context, updateRequest: AccountUpdateRequest, imageData: Any? = null) {
        viewModelScope.launch {
            _updateResponse.emit(ApiResult.Loading())
            try {
                val data = withContext(Dispatchers.IO) {
                    val file = when (imageData) {
                        is Uri -> {
                            // A failed or null stream read yields null data, so the update
                            // proceeds with no image rather than failing.
                            val data = try {
                                context.contentResolver.openInputStream(imageData)?.use {
                                    it.buffered().readBytes()
                                }
                            } catch (_: Exception) {
                                null
                            }
                            // Falls back to jpg when the image type cannot be detected
                            val extension = runCatching {
                                // A second stream is opened because the first was read to its end
                                // and closed by use. If type detection throws or returns null, the
                                // name becomes "image.jpg".
                                context.contentResolver.openInputStream(imageData)?.let {
                                    ImageUtil.findImageType { it }?.extension
                                }
                            }.getOrNull() ?: "jpg"

                            data?.let {
                                Pair(it, "image.$extension")
                            }
                        }

                        is Bitmap -> {
                            // A Bitmap is always named "image.png"; if the conversion returns
                            // null, file is null and no image is sent.
                            with(Extension) { imageData.toByteArray() }?.let {
                                Pair(it, "image.png")
                            }
                        }

                        else -> null
                    }

                    // file is either null or a Pair of image bytes and file name; the repository
                    // call also runs on the IO dispatcher.
                    repository.accountUpdate(updateRequest, file)
                }
                withContext(Dispatchers.Main) {
                    _updateResponse.emit(data)
                }
            } catch (_: Error) {
                withContext(Dispatchers.Main) {
                    _updateResponse.emit(ApiResult.Error(imageEmptyResponse))
                }
            }
        }
    }

    /**
     * follow and unfollow use separate flows, so a screen can tell which action a Loading or
     * result belongs to.
     */
    fun follow(code: String) {
        viewModelScope.launch {
            _followResponse.emit(ApiResult.Loading())
            val data = repository.follow(code)

            withContext(Dispatchers.Main) {
                _followResponse.emit(data)
            }
        }
    }

    fun unfollow(code: String) {
        viewModelScope.launch {
            _unfollowResponse.emit(ApiResult.Loading())
            val data = repository.unfollow(code)

            withContext(Dispatchers.Main) {
                _unfollowResponse.emit(data)
            }
        }
    }

    fun report(request: ReportAddRequest) {
        viewModelScope.launch {
            _reportAddResponse.emit(ApiResult.Loading())
            val data = repository.report(request)

            withContext(Dispatchers.Main) {
                _reportAddResponse.emit(data)
            }
        }
    }
}
