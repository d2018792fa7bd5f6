/*
 * Carries the next, previous and current link strings decoded from snake_case JSON keys, and can
 * be passed between Android components as a Parcelable.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Pages(
    @SerialName("next_link")
    val nextLink: String?,
    @SerialName("prev_link")
    val prevLink: String?,
    @SerialName("current_link")
    val currentLink: String?
) : Parcelable
