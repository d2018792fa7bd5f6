package id.selsaro.plus.data.api.sticker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A sticker group: the tab with its square image and the stickers in it.
 */
@Serializable
data class StickerDetails(
    val code: String,
    @SerialName("square_image") val squareImage: String?,
    val items: List<StickerItem>?,
)
