/*
 * Turns reply-screen actions into repository calls and reports each outcome through a dedicated
 * shared flow. Each action method launches a coroutine in viewModelScope, emits a Loading result,
 * awaits the repository call, then switches to the main dispatcher to emit the returned ApiResult.
 * Most flows wrap that result in a Pair or Triple holding the inputs the caller passed, so a
 * collector can match a result to the comment, reply or reaction it belongs to. The flows are
 * built with default settings and no replay, so a screen only receives values emitted while it is
 * collecting.
 */
package id.selsaro.plus.ui.component.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state of its own beyond the flows below; all data comes from the injected repository.
 */
class ReplyViewModel @Inject constructor(
    private val repository: ReplyRepository,
) : ViewModel() {
    /**
     * The repository's account flow becomes LiveData bound to viewModelScope's context, so
     * observers get the latest account, which may be null.
     */
    val getAccount: LiveData<AccountData?> =
        repository.getAccount.flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)

    /**
     * Each underscored flow is the writable side and is internal, so code elsewhere in the module
     * can emit into it as well; the public SharedFlow beside it is the read-only view for
     * collectors.
     */
    internal val _headerUpdateResponse =
        MutableSharedFlow<Triple<CommentDetails, CommentUpdateRequest, ApiResult<BaseResponse>>>()
    /**
     * Carries the original details and request with the result, so a collector can pair a result
     * with the item and the edit that produced it.
     */
    val headerUpdateResponse: SharedFlow<Triple<CommentDetails, CommentUpdateRequest, ApiResult<BaseResponse>>> =
        _headerUpdateResponse.asSharedFlow()
    internal val _headerDeleteResponse =
        MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
    val headerDeleteResponse: SharedFlow<Pair<String, ApiResult<BaseResponse>>> =
        _headerDeleteResponse.asSharedFlow()
    internal val _headerReactAddResponse =
        MutableSharedFlow<Triple<String, Emote?, ApiResult<BaseResponse>>>()
    val headerReactAddResponse: SharedFlow<Triple<String, Emote?, ApiResult<BaseResponse>>> =
        _headerReactAddResponse.asSharedFlow()
    internal val _headerReactDeleteResponse =
        MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
    val headerReactDeleteResponse: SharedFlow<Pair<String, ApiResult<BaseResponse>>> =
        _headerReactDeleteResponse.asSharedFlow()
    /**
     * Reply-list results carry no tag. If getReplies is called again before the first call
     * finishes, a collector cannot tell which Loading or result came from which request.
     */
    internal val _repliesResponse = MutableSharedFlow<ApiResult<ReplyListResponse>>()
    val repliesResponse: SharedFlow<ApiResult<ReplyListResponse>> = _repliesResponse.asSharedFlow()
    /**
     * Keyed by preHashId, a value supplied by the caller that is not sent in the request.
     */
    internal val _addResponse =
        MutableSharedFlow<Pair<String, ApiResult<ReplyAddResponse>>>()
    val addResponse: SharedFlow<Pair<String, ApiResult<ReplyAddResponse>>> = _addResponse.asSharedFlow()
    internal val _updateResponse =
        MutableSharedFlow<Triple<ReplyDetails, ReplyUpdateRequest, ApiResult<BaseResponse>>>()
    val updateResponse: SharedFlow<Triple<ReplyDetails, ReplyUpdateRequest, ApiResult<BaseResponse>>> =
        _updateResponse.asSharedFlow()
    internal val _deleteResponse = MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()

    val deleteResponse: SharedFlow<Pair<String, ApiResult<BaseResponse>>> = _deleteResponse.asSharedFlow()

    /**
     * Follow results are untagged, like the reply list, sticker and report streams.
     */
    internal val _followResponse = MutableSharedFlow<ApiResult<BaseResponse>>()

    val followResponse: SharedFlow<ApiResult<BaseResponse>> = _followResponse.asSharedFlow()

    internal val _reactAddResponse = MutableSharedFlow<Triple<String, Emote?, ApiResult<BaseResponse>>>()
    val reactAddResponse: SharedFlow<Triple<String, Emote?, ApiResult<BaseResponse>>> = _reactAddResponse.asSharedFlow()
    internal val _reactDeleteResponse = MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
    val reactDeleteResponse: SharedFlow<Pair<String, ApiResult<BaseResponse>>> = _reactDeleteResponse.asSharedFlow()

    internal val _stickerAllResponse = MutableSharedFlow<ApiResult<StickerAllResponse>>()
    val stickerAllResponse: SharedFlow<ApiResult<StickerAllResponse>> = _stickerAllResponse.asSharedFlow()

    internal val _reportAddResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val reportAddResponse: SharedFlow<ApiResult<BaseResponse>> = _reportAddResponse.asSharedFlow()

    /**
     * For one call the order is always Loading, then the repository result. With default
     * MutableSharedFlow settings, emit suspends until every current collector has taken the value,
     * and a value emitted while nobody is collecting is dropped.
     */
    fun headerUpdate(details: CommentDetails, request: CommentUpdateRequest) {
        viewModelScope.launch {
            _headerUpdateResponse.emit(
                Triple(
                    details,
                    request,
                    ApiResult.Loading()
                )
            )
            // The coroutine waits here for the repository; overlapping calls each run in their own
            // coroutine, so their emissions can interleave on the same flow.
            val result = repository.headerUpdate(request)
            // Emitting inside withContext(Dispatchers.Main) puts the result emission on the main
            // thread, whatever thread the repository call resumed on.
            withContext(Dispatchers.Main) {
                _headerUpdateResponse.emit(Triple(details, request, result))
            }
        }
    }

    fun headerDelete(hashId: String) {
        viewModelScope.launch {
            _headerDeleteResponse.emit(Pair(hashId, ApiResult.Loading()))
            val result = repository.headerDelete(hashId)
            withContext(Dispatchers.Main) {
                _headerDeleteResponse.emit(Pair(hashId, result))
            }
        }
    }

    /**
     * The emote defaults to LIKE. Passing null sends a null id to the repository, and the null
     * emote is still echoed in both Triples so the collector sees which reaction was attempted.
     */
    fun headerReactAdd(hashId: String, emote: Emote? = Emote.LIKE) {
        viewModelScope.launch {
            _headerReactAddResponse.emit(Triple(hashId, emote, ApiResult.Loading()))
            val result = repository.headerReactAdd(hashId, emote?.id)
            withContext(Dispatchers.Main) {
                _headerReactAddResponse.emit(Triple(hashId, emote, result))
            }
        }
    }

    fun headerReactDelete(hashId: String) {
        viewModelScope.launch {
            _headerReactDeleteResponse.emit(Pair(hashId, ApiResult.Loading()))
            val result = repository.headerReactDelete(hashId)
            withContext(Dispatchers.Main) {
                _headerReactDeleteResponse.emit(Pair(hashId, result))
            }
        }
    }

    /**
     * The request goes to the repository unchanged; paging or filtering is whatever the request
     * object holds.
     */
    fun getReplies(request: ReplyListRequest) {
        viewModelScope.launch {
            _repliesResponse.emit(ApiResult.Loading())
            val result = repository.getReplies(request)
            withContext(Dispatchers.Main) {
                _repliesResponse.emit(result)
            }
        }
    }

    fun replyAdd(preHashId: String, request: ReplyAddRequest) {
        viewModelScope.launch {
            _addResponse.emit(Pair(preHashId, ApiResult.Loading()))
            // Only the request reaches the repository; preHashId just tags both emissions.
            val result = repository.replyAdd(request)
            withContext(Dispatchers.Main) {
                _addResponse.emit(Pair(preHashId, result))
            }
        }
    }

    /**
     * Follows the same pattern as headerUpdate, but calls repository.replyUpdate and emits on
     * updateResponse with the ReplyDetails passed in.
     */
    fun replyUpdate(details: ReplyDetails, request: ReplyUpdateRequest) {
        viewModelScope.launch {
            _updateResponse.emit(
                Triple(
                    details,
                    request,
                    ApiResult.Loading()
                )
            )
            val result = repository.replyUpdate(request)
            withContext(Dispatchers.Main) {
                _updateResponse.emit(Triple(details, request, result))
            }
        }
    }

    /**
     * The hashId is echoed in both emissions so the collector can find the item to remove once the
     * result arrives.
     */
    fun replyDelete(hashId: String) {
        viewModelScope.launch {
            _deleteResponse.emit(Pair(hashId, ApiResult.Loading()))
            val result = repository.replyDelete(hashId)
            withContext(Dispatchers.Main) {
                _deleteResponse.emit(Pair(hashId, result))
            }
        }
    }

    /**
     * Only the code is passed on. Both emissions are bare ApiResults, so overlapping follow calls
     * cannot be told apart by a collector.
     */
    fun follow(code: String) {
        viewModelScope.launch {
            _followResponse.emit(ApiResult.Loading())
            val result = repository.follow(code)
            withContext(Dispatchers.Main) {
                _followResponse.emit(result)
            }
        }
    }

    /**
     * Same flow as headerReactAdd, including the LIKE default and null handling, but calls
     * repository.reactAdd and emits on reactAddResponse.
     */
    fun reactAdd(hashId: String, emote: Emote? = Emote.LIKE) {
        viewModelScope.launch {
            _reactAddResponse.emit(Triple(hashId, emote, ApiResult.Loading()))
            val result = repository.reactAdd(hashId, emote?.id)
            withContext(Dispatchers.Main) {
                _reactAddResponse.emit(Triple(hashId, emote, result))
            }
        }
    }

    /**
     * Emits Loading and the result tagged with hashId on reactDeleteResponse, mirroring
     * headerReactDelete.
     */
    fun reactDelete(hashId: String) {
        viewModelScope.launch {
            _reactDeleteResponse.emit(Pair(hashId, ApiResult.Loading()))
            val result = repository.reactDelete(hashId)
            withContext(Dispatchers.Main) {
                _reactDeleteResponse.emit(Pair(hashId, result))
            }
        }
    }

    /**
     * Takes no parameters and caches nothing here; every call repeats the request and emits
     * Loading and the result again.
     */
    fun getAllSticker() {
        viewModelScope.launch {
            _stickerAllResponse.emit(ApiResult.Loading())
            val result = repository.getAllSticker()
            withContext(Dispatchers.Main) {
                _stickerAllResponse.emit(result)
            }
        }
    }

    /**
     * Report results are emitted untagged, so the collector only learns the outcome of the latest
     * call it observes.
     */
    fun report(request: ReportAddRequest) {
        viewModelScope.launch {
            _reportAddResponse.emit(ApiResult.Loading())
            val result = repository.report(request)
            withContext(Dispatchers.Main) {
                _reportAddResponse.emit(result)
            }
        }
    }
}
