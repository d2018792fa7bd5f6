/*
 * Holds one record decoded by kotlinx.serialization from JSON whose snake_case keys are mapped by
 * SerialName, and made Parcelable through Parcelize so it can be passed in an Android Bundle or
 * Intent.
 */
package id.selsaro.plus.data.api.reply.details

import android.os.Parcelable
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.model.ReactionSelf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json configuration every key must appear,
 * nullable ones included, though those accept null; loadState has no SerialName and is read from
 * the key "loadState".
 */
@Serializable
@Parcelize
data class ReplyDetails(
    @SerialName("hash_id") val hashId: String,
    @SerialName("member_code") val memberCode: String,
    @SerialName("nested_reply_hash_id") val nestedReplyHashId: String?,
    @SerialName("body") val body: String?,
    @SerialName("sticker_image") val stickerImage: String?,
    @SerialName("state") val state: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("relative_time") val relativeTime: String?,
    @SerialName("member_display_name") val memberDisplayName: String,
    @SerialName("member_profile_image") val memberProfileImage: String?,
    @SerialName("member_is_subscribed") val memberIsSubscribed: Boolean?,
    @SerialName("member_is_followed") val memberIsFollowed: Boolean?,
    @SerialName("reaction_total") val reactionTotal: Int?,
    @SerialName("reaction_emotes") val reactionEmotes: List<ReactionEmote>?,
    @SerialName("reaction_self") val reactionSelf: ReactionSelf?,
    @SerialName("is_edited") val isEdited: Boolean?,
    @SerialName("pinned_info") val pinnedInfo: String?,
    val loadState: LoadState?
) : Parcelable {
    /**
     * Values are decoded and encoded by their constant names, since neither the enum nor its
     * constants carry SerialName.
     */
    enum class LoadState {
        ADD,
        EDIT,
        DELETE,
        LOAD
    }
}
