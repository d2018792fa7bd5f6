package id.selsaro.plus.data.model

import id.selsaro.plus.data.api.account.details.AccountGoods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The goods of the signed-in member, kept in preferences; isSubscribed trusts them only for the
 * member code stored beside them.
 */
@Serializable
data class AccountCache(
    @SerialName("member_code") val memberCode: String?,
    val goods: AccountGoods?,
)
