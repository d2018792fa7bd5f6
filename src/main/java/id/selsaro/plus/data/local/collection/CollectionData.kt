/*
 * Defines a row of the "collection" table that links a collection name to one series, and makes it
 * storable by Room, serializable with kotlinx and passable in an Android Parcel. The unique index
 * on name and series_id allows each series at most once per collection name. writeToParcel and
 * Creator hand-code the parcel layout in one fixed field order, so any added, removed or reordered
 * field must change in both places.
 */
package id.selsaro.plus.data.local.collection

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Inserting a second row with the same name and series_id pair violates this unique constraint.
 */
@Entity(tableName = "collection", indices = [Index(value = ["name", "series_id"], unique = true)])
@Serializable
data class CollectionData(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,

    var name: String,

    @ColumnInfo(name = "series_id") @SerialName("series_id")
    var seriesId: String,

    @ColumnInfo(name = "series_title") @SerialName("series_title")
    var seriesTitle: String,

    @ColumnInfo(name = "series_cover_image") @SerialName("series_cover_image")
    var seriesCoverImage: String?,

    @ColumnInfo(name = "series_type") @SerialName("series_type")
    var seriesType: String?,

    @ColumnInfo(name = "series_genre") @SerialName("series_genre")
    var seriesGenre: String?,

    var seek: Int? = 0,

    @ColumnInfo(name = "update_ts") @SerialName("update_ts")
    var updateTs: Int? = 0,

    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json")
    var attributesJson: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val id = this.id
        // For example, id 7 writes 1 then 7, while a null id writes only 0, so the reader checks
        // the flag before reading a value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // The first three strings are non-null here, which is why the reader can assert them with
        // !!.
        dest.writeString(this.name)
        dest.writeString(this.seriesId)
        dest.writeString(this.seriesTitle)
        dest.writeString(this.seriesCoverImage)
        dest.writeString(this.seriesType)
        dest.writeString(this.seriesGenre)
        val seek = this.seek
        if (seek == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seek)
        }
        val updateTs = this.updateTs
        if (updateTs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(updateTs)
        }
        dest.writeString(this.attributesJson)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionData> = Creator()
    }

    class Creator : Parcelable.Creator<CollectionData> {
        override fun createFromParcel(parcel: Parcel): CollectionData {
            // Arguments are evaluated left to right, so each flag read happens before its value
            // read, matching the write order.
            return CollectionData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!, // name
                parcel.readString()!!, // seriesId
                parcel.readString()!!, // seriesTitle
                parcel.readString(), // seriesCoverImage
                parcel.readString(), // seriesType
                parcel.readString(), // seriesGenre
                if (parcel.readInt() == 0) null else parcel.readInt(), // seek
                if (parcel.readInt() == 0) null else parcel.readInt(), // updateTs
                parcel.readString() // attributesJson
            )
        }

        override fun newArray(size: Int): Array<CollectionData?> {
            return arrayOfNulls(size)
        }
    }
}
