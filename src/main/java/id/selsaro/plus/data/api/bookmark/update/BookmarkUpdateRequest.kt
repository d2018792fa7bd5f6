/*
 * Carries a series id and a notify flag as a request body, serialized by kotlinx.serialization
 * under snake_case keys, and can also be passed through an Android Parcel. writeToParcel writes
 * the id and then the flag, and Creator reads them back in that same order.
 */
package id.selsaro.plus.data.api.bookmark.update

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class untuk request body API
 */
@Serializable
data class BookmarkUpdateRequest(
    @SerialName("series_id")
    val seriesId: String,
    @SerialName("use_notify")
    val useNotify: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seriesId)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (useNotify) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BookmarkUpdateRequest> {
        override fun createFromParcel(parcel: Parcel) = BookmarkUpdateRequest(
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<BookmarkUpdateRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkUpdateRequest> = Creator()
    }
}
