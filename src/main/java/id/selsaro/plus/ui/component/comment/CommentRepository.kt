/*
 * Gives the comment screens one injected entry point to the stored account record and to the
 * comment, feed, reaction, sticker, follow and report endpoints. Each suspend function passes its
 * arguments unchanged to the matching ApiService call and returns that call's ApiResult. Success
 * and failure handling therefore rest with the caller, and nothing is cached or retried here. The
 * suspend functions must be called from a coroutine.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CommentRepository @Inject constructor(
    accountDao: AccountDao,
    private val apiService: ApiService
) {
    /**
     * This is read once from the DAO when the repository is built, so every collector shares this
     * same Flow instance.
     */
    val getAccount: Flow<AccountData?> = accountDao.getDetails()

    /**
     * page is nullable and is passed through as is; what a null page means is left to ApiService.
     */
    suspend fun getDiscoverPosts(page: Int?): ApiResult<FeedResponse> = apiService.getDiscoverPosts(page)

    suspend fun getFollowedPosts(page: Int?): ApiResult<FeedResponse> = apiService.getFollowedPosts(page)

    suspend fun getUserComments(code: String, page: Int?): ApiResult<UserCommentsResponse> = apiService.getUserComments(code, page)

    suspend fun getComments(request: CommentListRequest): ApiResult<CommentListResponse> = apiService.getComments(request)

    suspend fun commentAdd(request: CommentAddRequest): ApiResult<CommentAddResponse> = apiService.commentAdd(request)

    suspend fun commentUpdate(request: CommentUpdateRequest): ApiResult<BaseResponse> = apiService.commentUpdate(request)

    /**
     * Delete and the reaction calls address a comment by hashId, while list, add and update take
     * request objects.
     */
    suspend fun commentDelete(hashId: String): ApiResult<BaseResponse> = apiService.commentDelete(hashId)

    suspend fun follow(code: String): ApiResult<BaseResponse> = apiService.followAdd(code)

    /**
     * emote may be null and is forwarded unchanged.
     */
    suspend fun reactAdd(hashId: String, emote: String?): ApiResult<BaseResponse> = apiService.reactCommentAdd(hashId, emote)

    suspend fun reactDelete(hashId: String): ApiResult<BaseResponse> = apiService.reactCommentDelete(hashId)

    /**
     * emote defaults to null, so callers can react to a chapter without choosing one.
     */
    suspend fun reactChapterAdd(seriesId: String, chapterId: String, emote: String? = null): ApiResult<BaseResponse> = apiService.reactChapterAdd(seriesId, chapterId, emote)

    suspend fun reactChapterDelete(seriesId: String, chapterId: String): ApiResult<BaseResponse> = apiService.reactChapterDelete(seriesId, chapterId)

    suspend fun getAllSticker(): ApiResult<StickerAllResponse> = apiService.getAllSticker()

    suspend fun report(request: ReportAddRequest): ApiResult<BaseResponse> = apiService.reportAdd(request)
}
