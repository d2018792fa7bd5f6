/*
 * Holds an edited comment's id, text and optional sticker, serializable to JSON and parcelable
 * between Android components.
 */
package id.selsaro.plus.data.api.comment.update

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * stickerImage has no SerialName, so its JSON key is the property name, and its null default lets
 * decoding succeed without it.
 */
@Serializable
@Parcelize
data class CommentUpdateRequest(
    @SerialName("hash_id")
    val hashId: String,
    val body: String,
    @SerialName("sticker_item_code")
    val stickerItemCode: String?,
    val stickerImage: String? = null,
) : Parcelable
