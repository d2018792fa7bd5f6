package id.selsaro.plus.data.api.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series shown as related to the one open.
 */
@Parcelize
@Serializable
data class ContentRelated(
    @SerialName("id") val seriesId: Int,
    @SerialName("title") val seriesName: String,
    @SerialName("thumbnail") val image: String?,
) : Parcelable
