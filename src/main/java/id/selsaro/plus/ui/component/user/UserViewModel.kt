/*
 * Exposes user-profile data and actions to the UI as one hot SharedFlow per request kind, each fed
 * by a coroutine that calls the injected UserRepository. Every public method follows the same
 * path: launch in viewModelScope, emit ApiResult.Loading on its own flow, await the repository
 * call, then emit that call's ApiResult on the main dispatcher. The mutable flows, each paired
 * with a read-only view for collectors, are the only state kept here. No method depends on another
 * having run first, so the UI may trigger them in any order.
 */
package id.selsaro.plus.ui.component.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.api.user.followers.UserFollowersResponse
import id.selsaro.plus.data.api.user.following.UserFollowingResponse
import id.selsaro.plus.data.api.user.visitors.UserVisitorsResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives its repository through constructor injection; each result arrives as an ApiResult from
 * that repository and is passed on unchanged.
 */
class UserViewModel @Inject constructor(private val repository: UserRepository) : ViewModel() {

    /**
     * Created with no replay and no extra buffer, so emit suspends until each current collector
     * receives the value, and a value emitted while nothing collects is lost. A screen must
     * therefore be collecting before it calls the matching method, and a late subscriber never
     * sees earlier results. The same holds for every flow below.
     */
    private val _detailsResponse = MutableSharedFlow<ApiResult<UserDetailsResponse>>()
    val detailsResponse: SharedFlow<ApiResult<UserDetailsResponse>> = _detailsResponse.asSharedFlow()

    private val _bookmarksResponse = MutableSharedFlow<ApiResult<UserBookmarksResponse>>()
    val bookmarksResponse: SharedFlow<ApiResult<UserBookmarksResponse>> = _bookmarksResponse.asSharedFlow()

    private val _commentsResponse = MutableSharedFlow<ApiResult<UserCommentsResponse>>()
    val commentsResponse: SharedFlow<ApiResult<UserCommentsResponse>> = _commentsResponse.asSharedFlow()

    private val _followersResponse = MutableSharedFlow<ApiResult<UserFollowersResponse>>()
    val followersResponse: SharedFlow<ApiResult<UserFollowersResponse>> = _followersResponse.asSharedFlow()

    private val _followingResponse = MutableSharedFlow<ApiResult<UserFollowingResponse>>()
    val followingResponse: SharedFlow<ApiResult<UserFollowingResponse>> = _followingResponse.asSharedFlow()

    private val _visitorsResponse = MutableSharedFlow<ApiResult<UserVisitorsResponse>>()
    val visitorsResponse: SharedFlow<ApiResult<UserVisitorsResponse>> = _visitorsResponse.asSharedFlow()

    private val _reactChaptersResponse = MutableSharedFlow<ApiResult<ReactListResponse>>()
    val reactChaptersResponse: SharedFlow<ApiResult<ReactListResponse>> = _reactChaptersResponse.asSharedFlow()

    private val _reactCommentsResponse = MutableSharedFlow<ApiResult<ReactListResponse>>()
    val reactCommentsResponse: SharedFlow<ApiResult<ReactListResponse>> = _reactCommentsResponse.asSharedFlow()

    private val _reactRepliesResponse = MutableSharedFlow<ApiResult<ReactListResponse>>()
    val reactRepliesResponse: SharedFlow<ApiResult<ReactListResponse>> = _reactRepliesResponse.asSharedFlow()

    /**
     * Follow, unfollow and report share the BaseResponse type but each has its own flow, so a
     * collector can tell which action a result belongs to.
     */
    private val _followResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val followResponse: SharedFlow<ApiResult<BaseResponse>> = _followResponse.asSharedFlow()

    internal val _unfollowResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val unfollowResponse: SharedFlow<ApiResult<BaseResponse>> = _unfollowResponse.asSharedFlow()

    internal val _reportAddResponse = MutableSharedFlow<ApiResult<BaseResponse>>()
    val reportAddResponse: SharedFlow<ApiResult<BaseResponse>> = _reportAddResponse.asSharedFlow()

    /**
     * Each call starts an independent coroutine: two quick calls both emit Loading and then their
     * results in whichever order the repository calls finish. Clearing the ViewModel cancels any
     * still in flight through viewModelScope.
     */
    fun getDetails(code: String) {
        viewModelScope.launch {
            // Sent before the request so the screen can show progress; emit suspends here until
            // collectors receive it, and only then does the repository call start.
            _detailsResponse.emit(ApiResult.Loading())
            val result = repository.getDetails(code)
            // Switches to Dispatchers.Main so the result reaches collectors on the UI thread,
            // whatever thread the repository call resumed on.
            withContext(Dispatchers.Main) { _detailsResponse.emit(result) }
        }
    }

    /**
     * page defaults to null and is handed to the repository as is; the same holds for followers,
     * following, visitors and the reaction lists.
     */
    fun getComments(code: String, page: Int? = null) {
        viewModelScope.launch {
            _commentsResponse.emit(ApiResult.Loading())
            val result = repository.getComments(code, page)
            withContext(Dispatchers.Main) { _commentsResponse.emit(result) }
        }
    }

    fun getBookmarks(code: String) {
        viewModelScope.launch {
            _bookmarksResponse.emit(ApiResult.Loading())
            val result = repository.getBookmarks(code)
            withContext(Dispatchers.Main) { _bookmarksResponse.emit(result) }
        }
    }

    fun getFollowers(code: String, page: Int? = null) {
        viewModelScope.launch {
            _followersResponse.emit(ApiResult.Loading())
            val result = repository.getFollowers(code, page)
            withContext(Dispatchers.Main) { _followersResponse.emit(result) }
        }
    }

    fun getFollowing(code: String, page: Int? = null) {
        viewModelScope.launch {
            _followingResponse.emit(ApiResult.Loading())
            val result = repository.getFollowing(code, page)
            withContext(Dispatchers.Main) { _followingResponse.emit(result) }
        }
    }

    fun getVisitors(code: String, page: Int? = null) {
        viewModelScope.launch {
            _visitorsResponse.emit(ApiResult.Loading())
            val result = repository.getVisitors(code, page)
            withContext(Dispatchers.Main) { _visitorsResponse.emit(result) }
        }
    }

    /**
     * The repository call takes both a series id and a chapter id, passed in that order, together
     * with the optional page.
     */
    fun getReactChapters(seriesId: String, chapterId: String, page: Int? = null) {
        viewModelScope.launch {
            _reactChaptersResponse.emit(ApiResult.Loading())
            val result = repository.getReactChapters(seriesId, chapterId, page)
            withContext(Dispatchers.Main) { _reactChaptersResponse.emit(result) }
        }
    }

    // Reacted comments are published on the comments reaction flow.
    fun getReactComments(hashId: String, page: Int? = null) {
        viewModelScope.launch {
            // Loading and the result both go to the comments reaction flow, kept apart from
            // chapter reactions.
            _reactCommentsResponse.emit(ApiResult.Loading())
            val result = repository.getReactComments(hashId, page)
            withContext(Dispatchers.Main) { _reactCommentsResponse.emit(result) }
        }
    }

    // Reacted replies are published on the replies reaction flow.
    fun getReactReplies(hashId: String, page: Int? = null) {
        viewModelScope.launch {
            // A flow of its own, separate from the chapter and comment reactions.
            _reactRepliesResponse.emit(ApiResult.Loading())
            val result = repository.getReactReplies(hashId, page)
            withContext(Dispatchers.Main) { _reactRepliesResponse.emit(result) }
        }
    }

    /**
     * follow and unfollow each report on a separate flow, and the ViewModel keeps no following
     * flag of its own, so a screen that shows follow state must update it from these results.
     */
    fun follow(code: String) {
        viewModelScope.launch {
            _followResponse.emit(ApiResult.Loading())
            val result = repository.follow(code)
            withContext(Dispatchers.Main) { _followResponse.emit(result) }
        }
    }

    fun unfollow(code: String) {
        viewModelScope.launch {
            _unfollowResponse.emit(ApiResult.Loading())
            val result = repository.unfollow(code)
            withContext(Dispatchers.Main) { _unfollowResponse.emit(result) }
        }
    }

    /**
     * The ReportAddRequest is built by the caller and passed to the repository untouched; this
     * method adds no fields and no checks.
     */
    fun report(request: ReportAddRequest) {
        viewModelScope.launch {
            _reportAddResponse.emit(ApiResult.Loading())
            val result = repository.report(request)
            withContext(Dispatchers.Main) { _reportAddResponse.emit(result) }
        }
    }
}
