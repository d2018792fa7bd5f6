/*
 * Serializable, parcelable record pairing a download id with a running flag that defaults to
 * false.
 */
package id.selsaro.plus.service.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DownloadTask(
    @SerialName("download_id")
    val downloadId: Int,

    @SerialName("is_running")
    var isRunning: Boolean = false
) : Parcelable
