/*
 * Holds the sign-in reply, mapped by kotlinx.serialization from the snake_case keys below and
 * passable between Android components as a Parcelable.
 */
package id.selsaro.plus.data.api.auth.sign_in

import android.os.Parcelable
import id.selsaro.plus.data.api.auth.AuthData
import id.selsaro.plus.data.api.auth.TrialSubscriptionInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only additionalCode and trialSubscriptionInfo may be null; data has no default, so a reply
 * lacking it fails to decode.
 */
@Parcelize
@Serializable
data class SignInResponse(
    @SerialName("code") val code: String,
    @SerialName("message") val message: String,
    @SerialName("additional_code") val additionalCode: String?,
    @SerialName("data") val data: AuthData,
    @SerialName("trial_subscription_info") val trialSubscriptionInfo: TrialSubscriptionInfo?,
): Parcelable
