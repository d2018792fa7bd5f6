/*
 * Makes a genre parcelable by hand: id and then name are written as strings and read back in the
 * same order, so both methods must change together.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One genre of the genre list: its id, used as the genre filter, and its name.
 */
@Serializable
data class ContentInput(
    val id: String,
    val name: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentInput> = object : Parcelable.Creator<ContentInput> {
            // id is non-null in the class, so its string is asserted on read, while name may come
            // back null.
            override fun createFromParcel(parcel: Parcel) = ContentInput(
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<ContentInput?> = arrayOfNulls(size)
        }
    }
}
