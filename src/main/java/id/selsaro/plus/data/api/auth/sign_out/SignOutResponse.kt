/*
 * Carries a sign-out reply's code and message; it is JSON-serializable and parcelable for passing
 * between Android components.
 */
package id.selsaro.plus.data.api.auth.sign_out

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SignOutResponse(
    val code: String,
    val message: String
) : Parcelable
