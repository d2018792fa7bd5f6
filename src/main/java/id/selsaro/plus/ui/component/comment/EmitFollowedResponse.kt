/*
 * Publishes a followed-feed result, which uses the same FeedResponse type as discover but a
 * separate stream.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.state.ApiResult

internal suspend fun CommentViewModel.emitFollowedResponse(
    response: ApiResult<FeedResponse>
) {
    _followedResponse.emit(response)
}
