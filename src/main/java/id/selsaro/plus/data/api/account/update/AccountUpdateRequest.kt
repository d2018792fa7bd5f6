package id.selsaro.plus.data.api.account.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile fields to change; the null ones are left out of the form and stay as they are.
 */
@Serializable
data class AccountUpdateRequest(
    val username: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("profile_bio") val profileBio: String? = null,
    val gender: String? = null,
    @SerialName("date_of_birth") val dateOfBirth: String? = null,
)
