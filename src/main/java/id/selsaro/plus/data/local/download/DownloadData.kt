package id.selsaro.plus.data.local.download

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DownloadData(
    var id: Int? = null,
    @SerialName("chapter_id")
    var chapterId: String,
    @SerialName("chapter_name")
    var chapterName: String?,
    @SerialName("images_json")
    var imagesJson: String? = null,
    var max: Int = 0,
    var progress: Int = 0,
    @SerialName("series_cover_image")
    var seriesCoverImage: String?,
    @SerialName("series_id")
    var seriesId: String,
    @SerialName("series_title")
    var seriesTitle: String,
    @SerialName("series_type")
    var seriesType: String?,
    @SerialName("series_genre")
    var seriesGenre: String?,
    var state: Int? = STATE_FINISH,
    @SerialName("attributes_json")
    var attributesJson: String? = null,
) : Parcelable {
    /**
     * A null id reads as 0, so 0 stands for a download not yet saved.
     */
    val downloadId: Int get() = id ?: 0

    // A completed download reports finished unless some of its images failed
    val absoluteState: Int?
        get() = if (isFinish && state != STATE_IMAGE_ERROR) STATE_FINISH else state

    /**
     * A finished download is never in a task, even if its stored state still says doing or
     * waiting.
     */
    val isInTask: Boolean
        get() = !isFinish && absoluteState in listOf(
            STATE_PARSE,
            STATE_DOING,
            STATE_WAIT
        )

    /**
     * Finished only when max is positive and progress has reached it, so max 0 (unknown size) is
     * never finished; e.g. max 10, progress 10 is finished, progress 9 is not.
     */
    val isFinish: Boolean get() = max in 1..progress

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes id so null survives the round trip; createFromParcel reads the
        // flag first.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        parcel.writeString(imagesJson)
        parcel.writeInt(max)
        parcel.writeInt(progress)
        parcel.writeString(seriesCoverImage)
        parcel.writeString(seriesId)
        parcel.writeString(seriesTitle)
        parcel.writeString(seriesType)
        parcel.writeString(seriesGenre)
        // Same flag scheme as id; a null state is kept rather than becoming STATE_FINISH.
        if (state == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        }
        parcel.writeString(attributesJson)
    }

    companion object {
        /**
         * These values are stored and parcelled as plain Ints, so renumbering changes the meaning
         * of existing records.
         */
        const val STATE_FINISH = 0
        const val STATE_PAUSE = 1
        const val STATE_PARSE = 2
        const val STATE_DOING = 3
        const val STATE_WAIT = 4
        const val STATE_ERROR = 5
        const val STATE_IMAGE_ERROR = 6

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadData> = object : Parcelable.Creator<DownloadData> {
            override fun createFromParcel(parcel: Parcel): DownloadData {
                // Reads must mirror writeToParcel's order exactly; each nullable Int is a 0/1
                // presence flag followed by the value only when the flag is 1.
                return DownloadData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DownloadData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
