/*
 * Carries one summary row per series: the series fields plus counts of its download rows, in total
 * and by state, as DownloadDao.getGroupBySeriesList returns them. The SerialName values match that
 * query's column names and aliases. The class can be sent in a Parcel: writeToParcel writes the
 * fields in constructor order, and Creator reads them back in that same order.
 */
package id.selsaro.plus.data.local.download

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DownloadGroupData(
    @SerialName("series_id")
    val seriesId: String,
    @SerialName("series_title")
    val seriesTitle: String,
    @SerialName("series_cover_image")
    val seriesCoverImage: String?,
    @SerialName("series_type")
    val seriesType: String?,
    @SerialName("series_genre")
    val seriesGenre: String?,
    @SerialName("total_amount")
    val totalAmount: Int,
    @SerialName("wait_amount")
    val waitAmount: Int,
    @SerialName("doing_amount")
    val doingAmount: Int,
    @SerialName("finish_amount")
    val finishAmount: Int
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, so reordering fields in one
     * needs the same change in the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seriesId)
        dest.writeString(seriesTitle)
        dest.writeString(seriesCoverImage)
        dest.writeString(seriesType)
        dest.writeString(seriesGenre)
        dest.writeInt(totalAmount)
        dest.writeInt(waitAmount)
        dest.writeInt(doingAmount)
        dest.writeInt(finishAmount)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadGroupData> = Creator()

    }

    class Creator : Parcelable.Creator<DownloadGroupData> {

        override fun createFromParcel(parcel: Parcel): DownloadGroupData {
            // A null id or title in the parcel makes the !! throw; the cover, type and genre may
            // come back null.
            return DownloadGroupData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DownloadGroupData?> {
            return arrayOfNulls(size)
        }

    }

}
