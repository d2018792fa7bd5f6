package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The official_links block of the init data; the app reads none of its fields.
 */
@Parcelize
@Serializable
class OfficialLinks : Parcelable
