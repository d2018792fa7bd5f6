/*
 * Exposes comment, reaction, sticker, report, follow and feed requests from CommentRepository to
 * the UI as hot event streams. Each public method launches a coroutine in viewModelScope that
 * emits Loading, awaits the repository call, then emits that call's ApiResult on the main
 * dispatcher into the matching MutableSharedFlow. The flows have no replay, so a value emitted
 * while nothing is collecting is not kept, and collectors must subscribe before calling a method.
 * Calls are neither serialised nor cancelled, so results arrive in the order the repository calls
 * finish. Per-item results carry the id, emote or request they belong to.
 */
package id.selsaro.plus.ui.component.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.data.state.Emote
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this class through its ViewModel factory and supplies the CommentRepository, so it
 * should be obtained from that factory rather than constructed directly.
 */
@HiltViewModel
class CommentViewModel @Inject constructor(
	private val repository: CommentRepository,
): ViewModel() {
	
	/**
	 * Account
	 */
	val getAccount = repository.getAccount.flowOn(Dispatchers.Main).asLiveData(viewModelScope.coroutineContext)
	
	/**
	 * Post Discover
	 */
	internal val _discoverResponse = MutableSharedFlow<ApiResult<FeedResponse>>()
	/**
	 * The discover and followed feeds share a payload type but use separate flows, so a screen
	 * collecting both can tell which load each result came from.
	 */
	val discoverResponse = _discoverResponse.asSharedFlow()
	
	/**
	 * Post Followed
	 */
	internal val _followedResponse = MutableSharedFlow<ApiResult<FeedResponse>>()
	val followedResponse = _followedResponse.asSharedFlow()
	
	/**
	 * User Comments
	 */
	internal val _userCommentsResponse = MutableSharedFlow<ApiResult<UserCommentsResponse>>()
	val userCommentsResponse = _userCommentsResponse.asSharedFlow()
	
	/**
	 * List
	 */
	internal val _commentsResponse = MutableSharedFlow<ApiResult<CommentListResponse>>()
	val commentsResponse = _commentsResponse.asSharedFlow()
	
	/**
	 * Add
	 */
	internal val _addResponse = MutableSharedFlow<Pair<String, ApiResult<CommentAddResponse>>>()
	/**
	 * Each event is keyed by the preHashId given to commentAdd, so a collector can match both the
	 * Loading event and the result to the entry that started them while several adds overlap.
	 */
	val addResponse = _addResponse.asSharedFlow()
	
	/**
	 * Update
	 */
	internal val _updateResponse = MutableSharedFlow<Triple<CommentDetails, CommentUpdateRequest, ApiResult<BaseResponse>>>()
	/**
	 * The original details and request travel with every state, so on success a collector can
	 * apply the edit to the comment it shows without keeping its own copy.
	 */
	val updateResponse = _updateResponse.asSharedFlow()
	
	/**
	 * Delete
	 */
	internal val _deleteResponse = MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
	/**
	 * Keyed by the deleted hashId, for the same matching as the add flow.
	 */
	val deleteResponse = _deleteResponse.asSharedFlow()
	
	/**
	 * Follow
	 */
	internal val _followResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
	val followResponse = _followResponse.asSharedFlow()
	
	/**
	 * React Add
	 */
	internal val _reactAddResponse = MutableSharedFlow<Triple<String, Emote?, ApiResult<BaseResponse>>>()
	/**
	 * The emote is null only when reactAdd was called with null, in which case the repository
	 * received a null id.
	 */
	val reactAddResponse = _reactAddResponse.asSharedFlow()

	/**
	 * React Delete
	 */
	internal val _reactDeleteResponse = MutableSharedFlow<Pair<String, ApiResult<BaseResponse>>>()
	val reactDeleteResponse = _reactDeleteResponse.asSharedFlow()
	
	/**
	 * React Chapter Add
	 */
	internal val _reactChapterAddResponse = MutableSharedFlow<Pair<Emote, ApiResult<BaseResponse>>>()
	/**
	 * Chapter reaction events carry no series or chapter id, so overlapping calls for different
	 * chapters cannot be told apart by a collector.
	 */
	val reactChapterAddResponse = _reactChapterAddResponse.asSharedFlow()

	/**
	 * React Chapter Delete
	 */
	internal val _reactChapterDeleteResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
	val reactChapterDeleteResponse = _reactChapterDeleteResponse.asSharedFlow()

	/**
	 * Get All Sticker
	 */
	internal val _stickerAllResponse = MutableSharedFlow<ApiResult<StickerAllResponse>>()
	val stickerAllResponse = _stickerAllResponse.asSharedFlow()

	/**
	 * Report
	 */
	internal val _reportAddResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
	val reportAddResponse = _reportAddResponse.asSharedFlow()
	
	/**
	 * Get comments
	 */
	fun getComments(request: CommentListRequest) {
		// Each request method follows this same launch, Loading, call, result sequence on its own
		// flow.
		viewModelScope.launch {
			// emit waits for every current collector to take the value, so a slow collector delays
			// the repository call.
			_commentsResponse.emit(ApiResult.Loading())
			val response = repository.getComments(request)
			// The result is emitted on Dispatchers.Main, so collectors receive it on the main
			// thread.
			withContext(Dispatchers.Main) {
				_commentsResponse.emit(response)
			}
		}
	}
	
	/**
	 * Add Comment
	 */
	fun commentAdd(preHashId: String, request: CommentAddRequest) {
		viewModelScope.launch {
			// The same preHashId is used for the Loading and result events, so both pair up with
			// one pending entry.
			_addResponse.emit(Pair(preHashId, ApiResult.Loading()))
			val response = repository.commentAdd(request)
			withContext(Dispatchers.Main) {
				_addResponse.emit(Pair(preHashId, response))
			}
		}
	}
	
	/**
	 * Update
	 */
	fun commentUpdate(details: CommentDetails, request: CommentUpdateRequest) {
		viewModelScope.launch {
			_updateResponse.emit(Triple(details, request, ApiResult.Loading()))
			val response = repository.commentUpdate(request)
			withContext(Dispatchers.Main) {
				_updateResponse.emit(Triple(details, request, response))
			}
		}
	}
	
	/**
	 * Delete
	 */
	fun commentDelete(hashId: String) {
		viewModelScope.launch {
			_deleteResponse.emit(Pair(hashId, ApiResult.Loading()))
			val response = repository.commentDelete(hashId)
			withContext(Dispatchers.Main) {
				_deleteResponse.emit(Pair(hashId, response))
			}
		}
	}
	
	/**
	 * Follow
	 */
	fun follow(code: String) {
		viewModelScope.launch {
			_followResponse.emit(ApiResult.Loading())
			val response = repository.follow(code)
			withContext(Dispatchers.Main) {
				_followResponse.emit(response)
			}
		}
	}
	
	/**
	 * React Add
	 */
	fun reactAdd(hashId: String, emote: Emote? = Emote.LIKE) {
		viewModelScope.launch {
			_reactAddResponse.emit(Triple(hashId, emote, ApiResult.Loading()))
			// With the default LIKE this passes LIKE's id; a null emote passes null.
			val response = repository.reactAdd(hashId, emote?.id)
			withContext(Dispatchers.Main) {
				_reactAddResponse.emit(Triple(hashId, emote, response))
			}
		}
	}

	/**
	 * React Delete
	 */
	fun reactDelete(hashId: String) {
		viewModelScope.launch {
			_reactDeleteResponse.emit(Pair(hashId, ApiResult.Loading()))
			val response = repository.reactDelete(hashId)
			withContext(Dispatchers.Main) {
				_reactDeleteResponse.emit(Pair(hashId, response))
			}
		}
	}
	
	/**
	 * React Chapter Add
	 */
	fun reactChapterAdd(seriesId: String, chapterId: String, emote: Emote = Emote.LIKE) {
		viewModelScope.launch {
			_reactChapterAddResponse.emit(Pair(emote, ApiResult.Loading()))
			// Unlike reactAdd, the emote cannot be null here, so an id is always sent.
			val response = repository.reactChapterAdd(seriesId, chapterId, emote.id)
			withContext(Dispatchers.Main) {
				_reactChapterAddResponse.emit(Pair(emote, response))
			}
		}
	}
	
	/**
	 * React Chapter Delete
	 */
	fun reactChapterDelete(seriesId: String, chapterId: String) {
		viewModelScope.launch {
			_reactChapterDeleteResponse.emit(ApiResult.Loading())
			val response = repository.reactChapterDelete(seriesId, chapterId)
			withContext(Dispatchers.Main) {
				_reactChapterDeleteResponse.emit(response)
			}
		}
	}

	/**
	 * Get All Sticker
	 */
	fun getAllSticker() {
		viewModelScope.launch {
			_stickerAllResponse.emit(ApiResult.Loading())
			val response = repository.getAllSticker()
			withContext(Dispatchers.Main) {
				_stickerAllResponse.emit(response)
			}
		}
	}

	/**
	 * Report
	 */
	fun report(request: ReportAddRequest) {
		viewModelScope.launch {
			_reportAddResponse.emit(ApiResult.Loading())
			val response = repository.report(request)
			withContext(Dispatchers.Main) {
				_reportAddResponse.emit(response)
			}
		}
	}

	/**
	 * Get Discover Posts
	 */
	fun getDiscover(page: Int? = null) {
		viewModelScope.launch {
			_discoverResponse.emit(ApiResult.Loading())
			// A null page is passed to the repository unchanged, and the default is null.
			val response = repository.getDiscoverPosts(page)
			withContext(Dispatchers.Main) {
				_discoverResponse.emit(response)
			}
		}
	}
	
	/**
	 * Get Followed Posts
	 */
	fun getFollowed(page: Int? = null) {
		viewModelScope.launch {
			_followedResponse.emit(ApiResult.Loading())
			val response = repository.getFollowedPosts(page)
			withContext(Dispatchers.Main) {
				_followedResponse.emit(response)
			}
		}
	}
	
	/**
	 * Get User Comments
	 */
	fun getUserComments(code: String, page: Int? = null) {
		viewModelScope.launch {
			_userCommentsResponse.emit(ApiResult.Loading())
			// The user code and page go to the repository as given, and the result is emitted
			// without either, so only one user's comments can be told apart at a time.
			val response = repository.getUserComments(code, page)
			withContext(Dispatchers.Main) {
				_userCommentsResponse.emit(response)
			}
		}
	}
	
}
