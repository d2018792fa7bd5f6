/*
 * Holds an optional name and an optional list of QueryLibraryItems, serializable with kotlinx and
 * made Parcelable by hand. writeToParcel writes the name, then a 0/1 null flag, then the size and
 * each item. Creator.createFromParcel reads the fields back in that same order, so the two must
 * change together.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class QueryLibraries(
    val name: String?,
    val queries: List<QueryLibraryItems>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryLibraries> = Creator()
    }

    class Creator : Parcelable.Creator<QueryLibraries> {
        override fun createFromParcel(parcel: Parcel): QueryLibraries {
            val name = parcel.readString()
            // A 0 flag marks a null list; otherwise the size and the items follow.
            val queries = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<QueryLibraryItems>(size).apply { repeat(size) { add(QueryLibraryItems.CREATOR.createFromParcel(parcel)) } } } }
            return QueryLibraries(name, queries)
        }

        override fun newArray(size: Int): Array<QueryLibraries?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (queries == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(queries.size)
            // Each item writes its own fields, and QueryLibraryItems.CREATOR reads them back on
            // the other side.
            queries.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
