/*
 * Carries a bookmark list response (code, message, optional bookmark list, optional paging) that
 * kotlinx serialization can handle and that also crosses Android Parcels through hand-written
 * code. writeToParcel writes the fields in a fixed order, with a 0/1 presence flag before each
 * nullable part. Creator.createFromParcel reads them back in that same order, so the two sides
 * must change together.
 */
package id.selsaro.plus.data.api.user.bookmarks

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.bookmark.details.BookmarkDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class UserBookmarksResponse(
    val code: String,
    val message: String,
    val data: List<BookmarkDetails>?,
    val paging: Paging?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        // A null list writes only flag 0, while an empty list writes 1 then size 0, so it reads
        // back as empty rather than null.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (bookmark in data) {
                bookmark.writeToParcel(dest, flags)
            }
        }
        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paging.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBookmarksResponse> = Creator()
    }

    class Creator : Parcelable.Creator<UserBookmarksResponse> {
        override fun createFromParcel(parcel: Parcel): UserBookmarksResponse {
            val code = parcel.readString()!!
            val message = parcel.readString()!!
            var bookmarks: ArrayList<BookmarkDetails>? = null
            if (parcel.readInt() != 0) {
                val bookmarksSize = parcel.readInt()
                bookmarks = ArrayList(bookmarksSize)
                // Reads exactly the stored count, each item consuming the bytes its own
                // writeToParcel wrote.
                for (i in 0..<bookmarksSize) {
                    bookmarks.add(BookmarkDetails.CREATOR.createFromParcel(parcel))
                }
            }
            val paging: Paging? = if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel)
            else null
            return UserBookmarksResponse(code, message, bookmarks, paging)
        }

        override fun newArray(size: Int) = arrayOfNulls<UserBookmarksResponse?>(size)
    }
}
