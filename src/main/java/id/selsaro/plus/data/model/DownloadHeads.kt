package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The series whose downloads a screen shows.
 */
@Parcelize
data class DownloadHeads(
    val seriesId: String,
    val seriesTitle: String,
    val seriesCoverImage: String?,
) : Parcelable
