package id.selsaro.plus.data.api.account.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A member's profile as the server sends it; the same fields are stored in the account table.
 */
@Parcelize
@Serializable
data class AccountDetails(
    val code: String,
    val username: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("profile_role") val profileRole: String?,
    @SerialName("profile_image") val profileImage: String?,
    @SerialName("profile_bio") val profileBio: String?,
    val gender: String?,
    @SerialName("date_of_birth") val dateOfBirth: String?,
    val email: String?,
) : Parcelable
