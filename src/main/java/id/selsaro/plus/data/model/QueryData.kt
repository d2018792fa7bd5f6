/*
 * Holds the comment sort types and comment emotes from a query response, read by
 * kotlinx.serialization and passable through an Android Parcel. writeToParcel writes
 * commentSortTypes and then commentEmotes, and createFromParcel reads them back in that same
 * order. Each item's own parcel code handles it: SortType goes through its CREATOR and WebEmote
 * through parcelableCreator.
 */
package id.selsaro.plus.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QueryData(
    @SerialName("comment_sort_types")
    val commentSortTypes: List<SortType>?,
    @SerialName("comment_emotes")
    val commentEmotes: List<WebEmote>?
) : Parcelable {

    // Each nullable list is written as a 0/1 presence flag, then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commentSortTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many to read. An empty
            // list is written as 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(commentSortTypes.size)
            for (type in commentSortTypes) {
                type.writeToParcel(parcel, flags)
            }
        }
        if (commentEmotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentEmotes.size)
            for (emote in commentEmotes) {
                emote.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryData> {
            override fun createFromParcel(parcel: Parcel): QueryData {
                val commentSortTypes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Capacity is preset to the read size, so the list does not grow while it is
                    // filled.
                    val list = ArrayList<SortType>(size)
                    for (i in 0 until size) {
                        list.add(SortType.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val commentEmotes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<WebEmote>(size)
                    for (i in 0 until size) {
                        // parcelableCreator looks up WebEmote's CREATOR at runtime instead of
                        // naming it directly.
                        list.add(parcelableCreator<WebEmote>().createFromParcel(parcel))
                    }
                    list
                }
                return QueryData(commentSortTypes, commentEmotes)
            }

            override fun newArray(size: Int): Array<QueryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
