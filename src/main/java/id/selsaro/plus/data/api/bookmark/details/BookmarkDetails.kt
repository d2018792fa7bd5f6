/*
 * Carries a bookmark between screens as a Parcelable written by hand. writeToParcel puts the six
 * fields in a fixed order, and CREATOR reads them back in that same order, so any field that is
 * added or moved must change both sides together. The nullable useNotify travels as a presence
 * flag followed by its value.
 */
package id.selsaro.plus.data.api.bookmark.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bookmark as the server lists it; useNotify is 1 when new chapters are notified.
 */
@Serializable
data class BookmarkDetails(
    @SerialName("created_at") val createdAt: String?,
    @SerialName("series_cover_image") val seriesCoverImage: String?,
    @SerialName("series_id") val seriesId: String,
    @SerialName("series_title") val seriesTitle: String?,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("use_notify") val useNotify: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five strings first, then useNotify. For example, useNotify = 1 becomes the ints
     * 1, 1, and null becomes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(seriesCoverImage)
        dest.writeString(seriesId)
        dest.writeString(seriesTitle)
        dest.writeString(updatedAt)
        // A 0/1 flag tells null apart from a value.
        if (useNotify == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(useNotify)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkDetails> = object : Parcelable.Creator<BookmarkDetails> {
            // seriesId is the only non-null field, so its string is asserted on read.
            override fun createFromParcel(parcel: Parcel) = BookmarkDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<BookmarkDetails?> = arrayOfNulls(size)
        }
    }
}
