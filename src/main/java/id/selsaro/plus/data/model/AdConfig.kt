package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One entry of the ad_data list of the init data; the app reads none of its fields.
 */
@Parcelize
@Serializable
class AdConfig : Parcelable
