/*
 * Pairs a required string key with a nullable value; it is serializable and parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class QueryKey(
    val key: String,
    val value: String?
) : Parcelable
