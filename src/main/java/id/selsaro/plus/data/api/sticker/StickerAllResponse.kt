package id.selsaro.plus.data.api.sticker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All sticker groups; updatedAt is compared with the init data's sticker_updated_at to reuse the
 * cached copy.
 */
@Serializable
data class StickerAllResponse(
    val data: List<StickerDetails>?,
    @SerialName("updated_at") val updatedAt: String?,
)
