/*
 * Holds the data for editing a reply, serializable through kotlinx.serialization and parcelable
 * for Android.
 */
package id.selsaro.plus.data.api.reply.update

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only stickerImage has a default, so callers may leave it out.
 */
@Parcelize
@Serializable
data class ReplyUpdateRequest(
    @SerialName("hash_id")
    val hashId: String,
    val body: String?,
    @SerialName("sticker_item_code")
    val stickerItemCode: String?,
    val stickerImage: String? = null,
): Parcelable
