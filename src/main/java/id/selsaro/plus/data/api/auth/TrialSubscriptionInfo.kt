/*
 * Carries one trial subscription item, read from snake_case JSON keys and passable between Android
 * components as a Parcelable.
 */
package id.selsaro.plus.data.api.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
@Parcelize
data class TrialSubscriptionInfo(
    @SerialName("item_code")
    val itemCode: String,
    @SerialName("item_name")
    val itemName: String,
    @SerialName("addition_days")
    val additionDays: Int,
    @SerialName("is_consumed")
    val isConsumed: Boolean,
): Parcelable
