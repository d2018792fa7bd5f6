/*
 * Carries a response's code, message and AccountInfo payload, decodable with kotlinx.serialization
 * and passable between Android components as a Parcelable.
 */
package id.selsaro.plus.data.api.account.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AccountDetailsResponse(
    val code: String,
    val message: String,
    val data: AccountInfo
) : Parcelable
