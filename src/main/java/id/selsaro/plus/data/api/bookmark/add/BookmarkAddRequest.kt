/*
 * Models a bookmark request body whose properties serialize under snake_case JSON keys and which
 * can be passed between Android components as a Parcelable.
 */
package id.selsaro.plus.data.api.bookmark.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only seriesId is non-nullable, so the cover image, title and notify flag may each be null.
 */
@Parcelize
@Serializable
data class BookmarkAddRequest(
    @SerialName("series_cover_image")
    val seriesCoverImage: String?,
    @SerialName("series_id")
    val seriesId: String,
    @SerialName("series_title")
    val seriesTitle: String?,
    @SerialName("use_notify")
    val useNotify: Boolean?
) : Parcelable
