/*
 * Models a response holding a status code, a message, an optional list of bookmark details and
 * optional paging, usable with kotlinx serialization and Android parcels.
 */
package id.selsaro.plus.data.api.bookmark.list

import android.os.Parcelable
import id.selsaro.plus.data.api.bookmark.details.BookmarkDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because data and paging are nullable, callers must check for null rather than assume an empty
 * list or a paging block.
 */
@Serializable
@Parcelize
data class BookmarkListResponse(
    val code: String,
    val message: String,
    val data: List<BookmarkDetails>?,
    val paging: Paging?
) : Parcelable
