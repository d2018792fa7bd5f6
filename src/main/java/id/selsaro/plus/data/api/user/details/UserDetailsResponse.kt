package id.selsaro.plus.data.api.user.details

import android.os.Parcelable
import id.selsaro.plus.data.api.account.details.AccountInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Another member's profile, goods and info, in the shape of account/details.
 */
@Parcelize
@Serializable
data class UserDetailsResponse(
    val code: String,
    val message: String,
    val data: AccountInfo,
) : Parcelable
