package id.selsaro.plus.data.api.react

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One member's reaction: who reacted and with which Emote id.
 */
@Parcelize
@Serializable
data class ReactMeta(
    @SerialName("member_code") val memberCode: String,
    @SerialName("member_display_name") val memberDisplayName: String,
    @SerialName("member_profile_image") val memberProfileImage: String?,
    @SerialName("member_is_subscribed") val memberIsSubscribed: Boolean?,
    @SerialName("member_is_followed") val memberIsFollowed: Boolean?,
    val emote: String?,
) : Parcelable
