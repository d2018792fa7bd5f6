/*
 * Holds one library entry with a required id and name and an optional list of QueryKey,
 * serializable and Parcelable by hand. The parcel layout is id, name, a 0/1 null flag, then the
 * size and each QueryKey. createFromParcel must read in exactly that order. The QueryKey items are
 * read through parcelableCreator, which looks up QueryKey's own creator.
 */
package id.selsaro.plus.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class QueryLibraryItems(
    val id: String,
    val name: String,
    val queries: List<QueryKey>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryLibraryItems> = Creator()
    }

    class Creator : Parcelable.Creator<QueryLibraryItems> {
        override fun createFromParcel(parcel: Parcel): QueryLibraryItems {
            // The !! throws NullPointerException if the parcel holds a null string here.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // A 0 flag marks a null list; otherwise the size and the items follow.
            val queries = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<QueryKey>(size).apply { repeat(size) { add(parcelableCreator<QueryKey>().createFromParcel(parcel)) } } } }
            return QueryLibraryItems(id, name, queries)
        }

        override fun newArray(size: Int): Array<QueryLibraryItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id and name go first, matching the two reads at the start of createFromParcel.
        parcel.writeString(id)
        parcel.writeString(name)
        if (queries == null) {
            parcel.writeInt(0)
        } else {
            // For two keys, this writes 1, then 2, then the two keys in list order.
            parcel.writeInt(1)
            parcel.writeInt(queries.size)
            queries.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
