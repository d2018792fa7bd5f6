/*
 * Holds the account details, optional goods and mobile token from an auth reply, decoded from JSON
 * and parcelable for Android.
 */
package id.selsaro.plus.data.api.auth

import android.os.Parcelable
import id.selsaro.plus.data.api.account.details.AccountDetails
import id.selsaro.plus.data.api.account.details.AccountGoods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token is read from the JSON key mobile_token; goods may be null, while account is required.
 */
@Parcelize
@Serializable
data class AuthData(
    val account: AccountDetails,
    val goods: AccountGoods?,
    @SerialName(value = "mobile_token")
    val mobileToken: String
) : Parcelable
