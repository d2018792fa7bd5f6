package id.selsaro.plus.data.api.account.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A member's profile, goods (counts and subscription) and a free info text.
 */
@Parcelize
@Serializable
data class AccountInfo(
    val account: AccountDetails?,
    val goods: AccountGoods?,
    val info: String?,
) : Parcelable
