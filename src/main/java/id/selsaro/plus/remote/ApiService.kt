/*
 * Declares the suspending network operations the app uses to reach its backend: configuration,
 * catalogue and content browsing, the social feed, user profiles, sign-in and registration,
 * account editing, bookmarks, comments, replies, reactions, reports and purchases. Each method
 * wraps its typed response in ApiResult, so callers always get one result type. Every member is a
 * suspend function, so it must be called from a coroutine or from another suspend function. The
 * interface itself imposes no call order.
 */
package id.selsaro.plus.remote

import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.api.account.update.AccountUpdateResponse
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.register.RegisterResponse
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInResponse
import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.api.config.main.MainResponse
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.genres.ContentGenresResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.api.preview.PreviewChapterResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
import id.selsaro.plus.data.api.product.list.ProductListResponse
import id.selsaro.plus.data.api.purchase.details.PurchaseDetailsResponse
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.report.details.ReportDetailsResponse
import id.selsaro.plus.data.api.report.list.ReportListResponse
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.api.user.followers.UserFollowersResponse
import id.selsaro.plus.data.api.user.following.UserFollowingResponse
import id.selsaro.plus.data.api.user.visitors.UserVisitorsResponse
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult

/**
 * Defaults declared here (page = null, emote = "like", profileImage = null) are inherited by every
 * implementation, because Kotlin does not let an override declare its own defaults. Changing one
 * here changes what every call site that omits that argument sends.
 */
interface ApiService {
    suspend fun init(): ApiResult<InitResponse>
    /**
     * Unlike the other getters, this one yields the catalogue as a plain String rather than a
     * typed response, so callers receive raw text.
     */
    suspend fun getContentCatalogue(): ApiResult<String>

    suspend fun getProducts(): ApiResult<ProductListResponse>
    suspend fun getAllSticker(): ApiResult<StickerAllResponse>

    suspend fun register(registerRequest: RegisterRequest): ApiResult<RegisterResponse>
    suspend fun signIn(signInRequest: SignInRequest): ApiResult<SignInResponse>

    suspend fun getMain(): ApiResult<MainResponse>
    suspend fun getContentIndex(): ApiResult<ContentIndexResponse>
    /**
     * Both props and page accept null, but only page may be omitted. News, search and favorites
     * all return ContentNewsResponse, so one handler can page through any of the three.
     */
    suspend fun getContentNews(props: NewsProps?, page: Int? = null): ApiResult<ContentNewsResponse>
    suspend fun getContentGenres(): ApiResult<ContentGenresResponse>
    suspend fun getContentSearch(query: String, page: Int? = null): ApiResult<ContentNewsResponse>
    /**
     * All series ids go in a single call as one list, not one call per id.
     */
    suspend fun getContentFavorites(seriesIds: List<String>, page: Int? = null): ApiResult<ContentNewsResponse>
    suspend fun getContentSeries(seriesId: String): ApiResult<ContentSeriesResponse>
    suspend fun getContentChapter(chapterId: String): ApiResult<ContentChapterResponse>

    /**
     * Here and in the paged user getters below, page has no default. Each call site must pass a
     * page or null explicitly, unlike getContentNews or getReports, where omitting it gives null.
     */
    suspend fun getFollowedPosts(page: Int?): ApiResult<FeedResponse>
    suspend fun getDiscoverPosts(page: Int?): ApiResult<FeedResponse>

    /**
     * Profile calls are addressed by the user's code string. Bookmarks and details take no page
     * parameter, unlike the comment, follower, following and visitor lists.
     */
    suspend fun getUserBookmarks(code: String): ApiResult<UserBookmarksResponse>
    suspend fun getUserComments(code: String, page: Int?): ApiResult<UserCommentsResponse>
    suspend fun getUserFollowers(code: String, page: Int?): ApiResult<UserFollowersResponse>
    suspend fun getUserFollowing(code: String, page: Int?): ApiResult<UserFollowingResponse>
    suspend fun getUserVisitors(code: String, page: Int?): ApiResult<UserVisitorsResponse>
    suspend fun getUserDetails(code: String): ApiResult<UserDetailsResponse>

    suspend fun getPreviewSeries(seriesId: String): ApiResult<PreviewSeriesResponse>
    /**
     * A chapter preview needs both the series id and the chapter id, whereas getContentChapter
     * takes the chapter id alone.
     */
    suspend fun getPreviewChapter(seriesId: String, chapterId: String): ApiResult<PreviewChapterResponse>

    /**
     * profileImage pairs raw bytes with a String. Leaving it at its null default makes a call that
     * carries only the request object.
     */
    suspend fun accountUpdate(
        accountUpdateRequest: AccountUpdateRequest,
        profileImage: Pair<ByteArray, String>? = null,
    ): ApiResult<AccountUpdateResponse>

    suspend fun signOut(): ApiResult<SignOutResponse>

    /**
     * Follow and unfollow are separate calls keyed by the target user's code, and both return only
     * a BaseResponse.
     */
    suspend fun followAdd(code: String): ApiResult<BaseResponse>
    suspend fun followDelete(code: String): ApiResult<BaseResponse>

    suspend fun bookmarkAdd(bookmarkAddRequest: BookmarkAddRequest): ApiResult<BookmarkAddResponse>
    suspend fun bookmarkUpdate(bookmarkUpdateRequest: BookmarkUpdateRequest): ApiResult<BaseResponse>
    /**
     * Adding a bookmark takes a request object and returns a BookmarkAddResponse, but removal
     * names only the seriesId.
     */
    suspend fun bookmarkDelete(seriesId: String): ApiResult<BaseResponse>
    suspend fun getBookmarks(): ApiResult<BookmarkListResponse>

    suspend fun commentAdd(commentAddRequest: CommentAddRequest): ApiResult<CommentAddResponse>
    suspend fun commentUpdate(commentUpdateRequest: CommentUpdateRequest): ApiResult<BaseResponse>
    /**
     * Comments are addressed by hashId for deletion and for the reaction calls below. Replies use
     * the same hashId scheme.
     */
    suspend fun commentDelete(hashId: String): ApiResult<BaseResponse>
    suspend fun getComments(commentListRequest: CommentListRequest): ApiResult<CommentListResponse>

    /**
     * emote defaults to "like" but is nullable. Passing null explicitly therefore sends null
     * rather than falling back to "like".
     */
    suspend fun reactCommentAdd(commentHashId: String, emote: String? = "like"): ApiResult<BaseResponse>
    suspend fun reactCommentDelete(commentHashId: String): ApiResult<BaseResponse>
    suspend fun getReactComments(hashId: String, page: Int? = null): ApiResult<ReactListResponse>

    suspend fun replyAdd(replyAddRequest: ReplyAddRequest): ApiResult<ReplyAddResponse>
    suspend fun replyUpdate(replyUpdateRequest: ReplyUpdateRequest): ApiResult<BaseResponse>
    suspend fun replyDelete(hashId: String): ApiResult<BaseResponse>
    suspend fun getReplies(replyListRequest: ReplyListRequest): ApiResult<ReplyListResponse>

    suspend fun reactReplyAdd(replyHashId: String, emote: String? = "like"): ApiResult<BaseResponse>
    suspend fun reactReplyDelete(replyHashId: String): ApiResult<BaseResponse>
    suspend fun getReactReplies(hashId: String, page: Int? = null): ApiResult<ReactListResponse>

    /**
     * Chapter reactions are keyed by the seriesId and chapterId pair, as getPreviewChapter is, and
     * use the same nullable "like" default.
     */
    suspend fun reactChapterAdd(seriesId: String, chapterId: String, emote: String? = "like"): ApiResult<BaseResponse>
    suspend fun reactChapterDelete(seriesId: String, chapterId: String): ApiResult<BaseResponse>
    suspend fun getReactChapters(seriesId: String, chapterId: String, page: Int? = null): ApiResult<ReactListResponse>

    /**
     * The report list takes an optional page, details are fetched by ticketId, and reportAdd
     * returns only a BaseResponse.
     */
    suspend fun getReports(page: Int? = null): ApiResult<ReportListResponse>
    suspend fun getReportDetails(ticketId: String): ApiResult<ReportDetailsResponse>
    suspend fun reportAdd(reportAddRequest: ReportAddRequest): ApiResult<BaseResponse>

    suspend fun getAccountDetails(): ApiResult<AccountDetailsResponse>

    suspend fun getPurchases(page: Int? = null): ApiResult<PurchaseListResponse>
    suspend fun getPurchaseDetails(orderId: String): ApiResult<PurchaseDetailsResponse>
    /**
     * The trial is requested by itemCode alone. The result is a BaseResponse, so no purchase
     * details come back from this call.
     */
    suspend fun applyTrialSubscription(itemCode: String): ApiResult<BaseResponse>
}
