/*
 * Generic code-and-message reply; neither field has a default, so decoding fails when either is
 * missing.
 */
package id.selsaro.plus.data.api.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BaseResponse(
    val code: String,
    val message: String
) : Parcelable
