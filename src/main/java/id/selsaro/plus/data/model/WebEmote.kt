/*
 * Holds one emote's id, title and nullable image, which can be passed in Android bundles and
 * serialized as data.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WebEmote(
    val id: String,
    val title: String,
    val image: String?
) : Parcelable
