/*
 * Carries chapter and series header fields that can be decoded from JSON with
 * kotlinx.serialization and sent between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one fixed layout: seven strings, then a presence int, then the
 * offline flag int only when it is present.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReaderHeads(
    @SerialName("chapter_id") var chapterId: String,
    @SerialName("chapter_name") var chapterName: String?,
    @SerialName("series_cover_image") var seriesCoverImage: String?,
    @SerialName("series_genre") var seriesGenre: String?,
    @SerialName("series_id") var seriesId: String,
    @SerialName("series_title") var seriesTitle: String,
    @SerialName("series_type") var seriesType: String?,
    @SerialName("is_offline_mode") var isOfflineMode: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, so any added field has to go in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        parcel.writeString(seriesCoverImage)
        parcel.writeString(seriesGenre)
        parcel.writeString(seriesId)
        parcel.writeString(seriesTitle)
        parcel.writeString(seriesType)
        // A presence flag precedes the nullable boolean value.
        val offline = isOfflineMode
        if (offline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (offline) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ReaderHeads> {
        override fun createFromParcel(parcel: Parcel): ReaderHeads {
            // The !! reads throw if chapterId, seriesId or seriesTitle arrives null. The second
            // int is read only when the presence int is nonzero.
            return ReaderHeads(
                chapterId = parcel.readString()!!,
                chapterName = parcel.readString(),
                seriesCoverImage = parcel.readString(),
                seriesGenre = parcel.readString(),
                seriesId = parcel.readString()!!,
                seriesTitle = parcel.readString()!!,
                seriesType = parcel.readString(),
                isOfflineMode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReaderHeads?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReaderHeads> = Creator()
    }
}
