/*
 * Groups nullable portrait and landscape lists of QueryKey pairs; annotations generate the
 * serializer and the Parcelable code.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class QueryImages(
    val portrait: List<QueryKey>?,
    val landscape: List<QueryKey>?
) : Parcelable
