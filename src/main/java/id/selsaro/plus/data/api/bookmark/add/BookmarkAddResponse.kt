/*
 * Holds a string code and message decoded from JSON, and both fields must be present to decode.
 */
package id.selsaro.plus.data.api.bookmark.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BookmarkAddResponse(
    val code: String,
    val message: String
) : Parcelable
