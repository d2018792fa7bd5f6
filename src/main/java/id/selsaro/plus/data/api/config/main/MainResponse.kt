/*
 * Top-level main config reply: code and message strings plus a nullable MainData payload, also
 * readable from JSON and passable as a Parcelable.
 */
package id.selsaro.plus.data.api.config.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MainResponse(
    val code: String,
    val message: String,
    val data: MainData?,
) : Parcelable
