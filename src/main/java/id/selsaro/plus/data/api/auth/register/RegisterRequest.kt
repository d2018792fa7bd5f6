package id.selsaro.plus.data.api.auth.register

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Creates the account of a third-party sign-in that has none yet: the sign-in token and ids plus
 * the profile entered on the register form.
 */
@Serializable
data class RegisterRequest(
    @SerialName("id_token") val idToken: String,
    @SerialName("open_id") val openId: String,
    @SerialName("provider_id") val providerId: String,
    @SerialName("display_name") val displayName: String,
    val gender: String?,
    @SerialName("date_of_birth") val dateOfBirth: String?,
)
