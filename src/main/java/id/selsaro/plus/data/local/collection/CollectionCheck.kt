/*
 * Holds one row of the collection query that pairs each collection name with its size and a
 * checked flag, and makes it Parcelable so a row can travel through a Parcel.
 */
package id.selsaro.plus.data.local.collection

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo

data class CollectionCheck(
    var name: String,
    @ColumnInfo(name = "total_name")
    var totalName: Int? = 0,
    var checked: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Each nullable Int is written as a 0 or 1 presence flag, followed by the value only when
        // present, so null survives the round trip.
        if (totalName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalName!!)
        }
        if (checked == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(checked!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionCheck> {
        override fun createFromParcel(parcel: Parcel): CollectionCheck {
            // Reads must follow the write order exactly: the name, then flag and value for
            // totalName, then for checked; for example 1, 5, 0 gives totalName 5 and checked null.
            return CollectionCheck(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CollectionCheck?> {
            return arrayOfNulls(size)
        }
    }
}
