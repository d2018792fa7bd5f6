/*
 * Decoded server reply holding a status code, a message and one page of reaction metadata, usable
 * both as serialized data and as a Parcelable.
 */
package id.selsaro.plus.data.api.react.list

import android.os.Parcelable
import id.selsaro.plus.data.api.react.ReactMeta
import id.selsaro.plus.data.model.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The data and paging fields are nullable, so a reply that lacks them still decodes.
 */
@Serializable
@Parcelize
data class ReactListResponse(
    val code: String,
    val message: String,
    val data: List<ReactMeta>?,
    val paging: Paging?
) : Parcelable
