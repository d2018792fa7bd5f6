/*
 * Models the JSON reply to an account update and lets Android pass it between components as a
 * Parcelable.
 */
package id.selsaro.plus.data.api.account.update

import android.os.Parcelable
import id.selsaro.plus.data.api.account.details.AccountDetails
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only data may be JSON null; code and message must always be present.
 */
@Parcelize
@Serializable
data class AccountUpdateResponse(
    val code: String,
    val message: String,
    val data: AccountDetails?
) : Parcelable
