package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Texts and links the server sets for the app: splash, disclaimer, the main alert banner, the
 * shop, sharing and the legal and help pages.
 */
@Parcelize
@Serializable
data class AppContents(
    @SerialName("splash_image") val splashImage: String? = null,
    @SerialName("disclaimer_title") val disclaimerTitle: String? = null,
    @SerialName("disclaimer_body") val disclaimerBody: String? = null,
    @SerialName("main_alert_title") val mainAlertTitle: String? = null,
    @SerialName("main_alert_body") val mainAlertBody: String? = null,
    @SerialName("main_alert_action_text") val mainAlertActionText: String? = null,
    @SerialName("main_alert_action_url") val mainAlertActionUrl: String? = null,
    @SerialName("main_alert_updated_at") val mainAlertUpdatedAt: String? = null,
    @SerialName("open_shop_url") val openShopUrl: String? = null,
    @SerialName("base_share_url") val baseShareUrl: String? = null,
    @SerialName("terms_of_use_url") val termsOfUseUrl: String? = null,
    @SerialName("privacy_policy_url") val privacyPolicyUrl: String? = null,
    @SerialName("help_center_url") val helpCenterUrl: String? = null,
    @SerialName("feedback_url") val feedbackUrl: String? = null,
    @SerialName("rating_url") val ratingUrl: String? = null,
) : Parcelable
