/*
 * Defines one chapter download record that is stored as a Room row, serialized with
 * kotlinx.serialization and passed as a Parcelable. Download progress is held as progress against
 * max, and state holds one of the companion's STATE codes. isFinish, absoluteState and isInTask
 * derive the effective status from those fields. writeToParcel and CREATOR must handle the fields
 * in the same order, and each nullable Int is written as a presence flag followed by its value.
 */
package id.selsaro.plus.data.local.download

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The unique index on chapter_id allows only one row per chapter, so inserting a second row with
 * the same chapter_id is a conflict.
 */
@Entity(tableName = "download", indices = [Index(value = ["chapter_id"], unique = true)])
@Serializable
data class DownloadData(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "chapter_id") @SerialName("chapter_id")
    var chapterId: String,
    @ColumnInfo(name = "chapter_name") @SerialName("chapter_name")
    var chapterName: String?,
    @ColumnInfo(name = "images_json") @SerialName("images_json")
    var imagesJson: String? = null,
    var max: Int = 0,
    var progress: Int = 0,
    @ColumnInfo(name = "series_cover_image") @SerialName("series_cover_image")
    var seriesCoverImage: String?,
    @ColumnInfo(name = "series_id") @SerialName("series_id")
    var seriesId: String,
    @ColumnInfo(name = "series_title") @SerialName("series_title")
    var seriesTitle: String,
    @ColumnInfo(name = "series_type") @SerialName("series_type")
    var seriesType: String?,
    @ColumnInfo(name = "series_genre") @SerialName("series_genre")
    var seriesGenre: String?,
    var state: Int? = STATE_FINISH,
    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json")
    var attributesJson: String? = null,
) : Parcelable {
    /**
     * id stays null until Room assigns one, so 0 stands in for an unsaved record.
     */
    val downloadId: Int get() = id ?: 0

    // A completed download reports finished unless some of its images failed
    val absoluteState: Int?
        get() = if (isFinish && state != STATE_IMAGE_ERROR) STATE_FINISH else state

    /**
     * True only for unfinished records whose effective state is parse, doing or wait; for example,
     * max 10, progress 4 and STATE_WAIT gives true, while STATE_PAUSE or STATE_ERROR gives false.
     */
    val isInTask: Boolean
        get() = !isFinish && absoluteState in listOf(
            STATE_PARSE,
            STATE_DOING,
            STATE_WAIT
        )

    /**
     * Requires max of at least 1 and progress of at least max, so a record with max 0 is never
     * finished; max 10 with progress 10 counts as finished.
     */
    val isFinish: Boolean get() = max in 1..progress

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null id, or 1 followed by the value, which createFromParcel reads back in
        // the same way.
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
        if (state == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        }
        parcel.writeString(attributesJson)
    }

    companion object {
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
                // Arguments are read in write order, and the !! reads throw if the parcel held
                // null for chapterId, seriesId or seriesTitle.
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
