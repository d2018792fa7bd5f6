/*
 * Wraps the account info payload of a main config reply, so it can be read from JSON and passed
 * between Android components as a Parcelable.
 */
package id.selsaro.plus.data.api.config.main

import android.os.Parcelable
import id.selsaro.plus.data.api.account.details.AccountInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MainData(
    @SerialName("account_info")
    val accountInfo: AccountInfo?
) : Parcelable
