/*
 * Holds app-wide flags and timestamps decoded from JSON through kotlinx.serialization, with each
 * property bound to a snake_case key by SerialName, and passed between Android components as a
 * Parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so a JSON null decodes to null while a missing
 * key still fails decoding; both timestamps stay unparsed strings.
 */
@Serializable
@Parcelize
data class MainConfig(
    @SerialName("app_maintenance")
    val appMaintenance: Boolean?,
    @SerialName("allowed_guest")
    val allowedGuest: Boolean?,
    @SerialName("disabled_comment")
    val disabledComment: Boolean?,
    @SerialName("premium_turbo_reader")
    val premiumTurboReader: Boolean?,
    @SerialName("use_global_feed_member_feature")
    val useGlobalFeedMemberFeature: Boolean?,
    @SerialName("use_preview_series_est")
    val usePreviewSeriesEst: Boolean?,
    @SerialName("use_tap_reaction")
    val useTapReaction: Boolean?,
    @SerialName("sticker_updated_at")
    val stickerUpdatedAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?
) : Parcelable
