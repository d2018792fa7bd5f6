/*
 * Publishes a discover feed result to its own stream, kept apart from the followed feed stream.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.state.ApiResult

// FEED (DISCOVER)
internal suspend fun CommentViewModel.emitDiscoverResponse(
    response: ApiResult<FeedResponse>
) {
    _discoverResponse.emit(response)
}
