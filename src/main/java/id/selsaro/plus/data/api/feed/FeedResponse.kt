/*
 * Models a feed reply: a status code, message, a list of comment details and paging info.
 */
package id.selsaro.plus.data.api.feed

import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data and paging are nullable, so callers must handle replies where either is null.
 */
@Parcelize
@Serializable
data class FeedResponse(
    val code: String,
    val message: String,
    val data: List<CommentDetails>?,
    val paging: Paging?
) : Parcelable
