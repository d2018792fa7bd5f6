package id.selsaro.plus.data.api.sticker

import kotlinx.serialization.Serializable

/**
 * One sticker: its code is sent as sticker_item_code, its image is shown.
 */
@Serializable
data class StickerItem(
    val code: String,
    val image: String?,
)
