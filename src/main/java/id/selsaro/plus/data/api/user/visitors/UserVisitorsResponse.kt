/*
 * Models a visitors API response: a code, a message, and optionally a list of user metadata with
 * paging details.
 */
package id.selsaro.plus.data.api.user.visitors

import android.os.Parcelable
import id.selsaro.plus.data.api.user.UserMeta
import id.selsaro.plus.data.model.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable lets an instance travel between Android components, and Serializable lets
 * kotlinx.serialization encode or decode it.
 */
@Parcelize
@Serializable
data class UserVisitorsResponse(
    val code: String,
    val message: String,
    val data: List<UserMeta>?,
    val paging: Paging?
) : Parcelable
