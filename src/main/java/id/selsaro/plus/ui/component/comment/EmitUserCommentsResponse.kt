/*
 * Publishes a user-comments result; as an extension function, it can only reach this backing field
 * because the field is not private.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.state.ApiResult

// USER
internal suspend fun CommentViewModel.emitUserCommentsResponse(
    response: ApiResult<UserCommentsResponse>
) {
    _userCommentsResponse.emit(response)
}
