/*
 * Models the init response's code, message and InitData payload, decodable from JSON and
 * parcelable.
 */
package id.selsaro.plus.data.api.config.init

import android.os.Parcelable
import id.selsaro.plus.data.model.InitData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InitResponse(
    val code: String,
    val message: String,
    val data: InitData,
) : Parcelable
