/*
 * Thin pass-through between the reply screen's callers and ApiService: each suspend function
 * forwards its arguments to one API call and returns that ApiResult unchanged, with no caching or
 * mapping. The header functions target the parent comment through comment endpoints, while the
 * rest act on replies, follows, stickers and reports. Account data comes from the local AccountDao
 * rather than the network.
 */
package id.selsaro.plus.ui.component.reply

import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ReplyRepository @Inject constructor(accountDao: AccountDao, private val apiService: ApiService) {
	/**
	 * The Flow is obtained once at construction; each collector receives the stored account, which
	 * may be null.
	 */
	val getAccount : Flow<AccountData?> = accountDao.getDetails()

	/**
	 * Header calls use comment endpoints, so a hashId here must identify the parent comment, not a
	 * reply.
	 */
	suspend fun headerUpdate(request: CommentUpdateRequest): ApiResult<BaseResponse> = apiService.commentUpdate(request)
	suspend fun headerDelete(hashId: String): ApiResult<BaseResponse> = apiService.commentDelete(hashId)
	suspend fun headerReactAdd(hashId: String, emote: String?): ApiResult<BaseResponse> = apiService.reactCommentAdd(hashId, emote)
	suspend fun headerReactDelete(hashId: String): ApiResult<BaseResponse> = apiService.reactCommentDelete(hashId)

	suspend fun getReplies(request: ReplyListRequest): ApiResult<ReplyListResponse> = apiService.getReplies(request)
	suspend fun replyAdd(request: ReplyAddRequest): ApiResult<ReplyAddResponse> = apiService.replyAdd(request)
	suspend fun replyUpdate(request: ReplyUpdateRequest): ApiResult<BaseResponse> = apiService.replyUpdate(request)
	suspend fun replyDelete(hashId: String): ApiResult<BaseResponse> = apiService.replyDelete(hashId)
	/**
	 * Takes a follow code rather than a hash id.
	 */
	suspend fun follow(code: String): ApiResult<BaseResponse> = apiService.followAdd(code)
	/**
	 * emote defaults to null, the only default among these calls.
	 */
	suspend fun reactAdd(hashId: String, emote: String? = null): ApiResult<BaseResponse> = apiService.reactReplyAdd(hashId, emote)
	suspend fun reactDelete(hashId: String): ApiResult<BaseResponse> = apiService.reactReplyDelete(hashId)
	suspend fun getAllSticker(): ApiResult<StickerAllResponse> = apiService.getAllSticker()
	suspend fun report(request: ReportAddRequest): ApiResult<BaseResponse> = apiService.reportAdd(request)
}
