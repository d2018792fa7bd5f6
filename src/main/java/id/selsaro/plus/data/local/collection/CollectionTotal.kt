/*
 * Holds a collection's name, optional cover image and two optional counts. Field names map to
 * snake_case keys for Room columns and kotlinx.serialization, and the class is a Parcelable for
 * passing between Android components. writeToParcel and Creator.createFromParcel must use the same
 * field order, with each nullable count led by a presence flag.
 */
package id.selsaro.plus.data.local.collection

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollectionTotal(

  var name: String,
  @ColumnInfo(name = "series_cover_image") @SerialName("series_cover_image")
  var seriesCoverImage: String?,
  @ColumnInfo(name = "total_name") @SerialName("total_name")
  var totalName: Int? = 0,
  @ColumnInfo(name = "total_seek") @SerialName("total_seek")
  var totalSeek: Int? = 0

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(seriesCoverImage)
    // A null count writes only the flag 0. For example, totalName 5 writes 1 and then 5, so the
    // reader knows whether a value int follows.
    if (totalName == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(totalName!!)
    }
    if (totalSeek == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(totalSeek!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up by that name when
     * unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CollectionTotal> = Creator()
  }

  class Creator : Parcelable.Creator<CollectionTotal> {
    override fun createFromParcel(parcel: Parcel): CollectionTotal {
      // name is non-null, so readString()!! throws if the parcel holds null at that position.
      return CollectionTotal(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let {
          // Reads the value int only when the flag is nonzero, matching the layout that
          // writeToParcel wrote.
          if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
          if (it == 0) null else parcel.readInt()
        }
      )
    }

    override fun newArray(size: Int): Array<CollectionTotal?> {
      return arrayOfNulls(size)
    }
  }
}
