package id.selsaro.plus.data.api.comment.add

import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The comment just added, as the server stored it.
 */
@Parcelize
@Serializable
data class CommentAddResponse(
    val code: String,
    val message: String,
    val data: CommentDetails,
) : Parcelable
