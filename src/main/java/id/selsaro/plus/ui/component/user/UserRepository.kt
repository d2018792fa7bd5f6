/*
 * Forwards user-profile, reaction-list, follow and report requests to ApiService and returns each
 * call's ApiResult unchanged, so callers handle success and failure themselves. It keeps no state
 * or cache, so every call reaches the service again.
 */
package id.selsaro.plus.ui.component.user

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
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getDetails(code: String): ApiResult<UserDetailsResponse> = apiService.getUserDetails(code)

    suspend fun getBookmarks(code: String): ApiResult<UserBookmarksResponse> = apiService.getUserBookmarks(code)

    /**
     * Unlike followers, following and visitors, page has no default here, so callers must pass it,
     * even if null.
     */
    suspend fun getComments(code: String, page: Int?): ApiResult<UserCommentsResponse> =
        apiService.getUserComments(code, page)

    suspend fun getFollowers(code: String, page: Int? = null): ApiResult<UserFollowersResponse> =
        apiService.getUserFollowers(code, page)

    suspend fun getFollowing(code: String, page: Int? = null): ApiResult<UserFollowingResponse> =
        apiService.getUserFollowing(code, page)

    suspend fun getVisitors(code: String, page: Int? = null): ApiResult<UserVisitorsResponse> =
        apiService.getUserVisitors(code, page)

    /**
     * Chapter reactions are keyed by series and chapter ids, while comment and reply reactions use
     * one hash id. All three return ReactListResponse.
     */
    suspend fun getReactChapters(seriesId: String, chapterId: String, page: Int? = null): ApiResult<ReactListResponse> =
        apiService.getReactChapters(seriesId, chapterId, page)

    suspend fun getReactComments(hashId: String, page: Int?): ApiResult<ReactListResponse> =
        apiService.getReactComments(hashId, page)

    suspend fun getReactReplies(hashId: String, page: Int?): ApiResult<ReactListResponse> =
        apiService.getReactReplies(hashId, page)

    /**
     * Follow and unfollow call separate endpoints, and this class doesn't check the current follow
     * state first, so repeated calls go to the service as they are.
     */
    suspend fun follow(code: String): ApiResult<BaseResponse> = apiService.followAdd(code)

    suspend fun unfollow(code: String): ApiResult<BaseResponse> = apiService.followDelete(code)

    /**
     * The request is passed on without checks or changes by this class.
     */
    suspend fun report(request: ReportAddRequest): ApiResult<BaseResponse> = apiService.reportAdd(request)
}
