/*
 * Request body for adding a reply to a comment, with JSON keys mapped to snake_case names; it is
 * also parcelable for passing between Android components.
 */
package id.selsaro.plus.data.api.reply.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only commentHashId is required; nestedReplyHashId, body and stickerItemCode may each be null.
 */
@Serializable
@Parcelize
data class ReplyAddRequest (
    @SerialName("comment_hash_id")
    val commentHashId: String,
    @SerialName("nested_reply_hash_id")
    val nestedReplyHashId: String?,
    val body: String?,
    @SerialName("sticker_item_code")
    val stickerItemCode: String?
) : Parcelable
