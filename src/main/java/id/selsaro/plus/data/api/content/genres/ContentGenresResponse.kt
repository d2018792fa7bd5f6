/*
 * Holds a success flag and an optional list of ContentInput items that kotlinx.serialization can
 * build and that can pass through an Android Parcel. writeToParcel writes the flag, then a
 * presence marker, then the count and each item. CREATOR reads these back in that same order, so
 * the two sides must change together.
 */
package id.selsaro.plus.data.api.content.genres

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.content.model.ContentInput
import kotlinx.serialization.Serializable

@Serializable
data class ContentGenresResponse(
    val success: Boolean,
    val data: List<ContentInput>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        // A 0 marker for null lets the reader tell a missing list from an empty one, which is
        // written as 1 followed by a size of 0.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (content in data) {
                content.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentGenresResponse> = object : Parcelable.Creator<ContentGenresResponse> {
            override fun createFromParcel(parcel: Parcel): ContentGenresResponse {
                val success = parcel.readInt() != 0
                val data = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Reads exactly size items, and each item reads its own fields from the
                    // parcel. For example, the ints 1, 1, 2 followed by two items rebuild success
                    // = true with a two-element list.
                    List(size) {
                        ContentInput.CREATOR.createFromParcel(parcel)
                    }
                }
                return ContentGenresResponse(success, data)
            }

            override fun newArray(size: Int): Array<ContentGenresResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
