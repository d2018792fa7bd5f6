/*
 * Pairs a data string with a ts string; neither has a default, so decoding needs both keys.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SecSds(
    val data: String,
    val ts: String
) : Parcelable
