/*
 * Publishes the outcome of adding a comment, tagged with its pre-hash id.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.state.ApiResult

// 💬 COMMENT
internal suspend fun CommentViewModel.emitCommentAddResponse(
    preHashId: String,
    response: ApiResult<CommentAddResponse>
) {
    // The id travels in the Pair so a collector knows which pending comment this result answers.
    _addResponse.emit(Pair(preHashId, response))
}
