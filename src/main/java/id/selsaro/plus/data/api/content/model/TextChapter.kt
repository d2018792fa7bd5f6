/*
 * Makes a listed chapter parcelable by hand, writing id as an int and then name and date as
 * strings; CREATOR reads them back in that order.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A chapter as listed with its series: id, name (e.g. "Chapter 12") and release date.
 */
@Serializable
data class TextChapter(
    val id: Int,
    val name: String,
    val date: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextChapter> = object : Parcelable.Creator<TextChapter> {
            // name is asserted non-null on read because the class declares it so, while date stays
            // nullable.
            override fun createFromParcel(parcel: Parcel) = TextChapter(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<TextChapter?> = arrayOfNulls(size)
        }
    }
}
