/*
 * Groups three optional HeadNews sections (fantasy, adventure, isekai) that kotlinx.serialization
 * can build and that can pass through an Android Parcel. Each section is written as a 0/1 presence
 * int, followed by its HeadNews fields when it is present. createFromParcel reads them back in the
 * same fantasy, adventure, isekai order.
 */
package id.selsaro.plus.data.api.content.index

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ByGenre(
    val fantasy: HeadNews?,
    val adventure: HeadNews?,
    val isekai: HeadNews?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fantasy == null) 0 else 1)
        fantasy?.writeToParcel(dest, flags)

        dest.writeInt(if (adventure == null) 0 else 1)
        adventure?.writeToParcel(dest, flags)

        dest.writeInt(if (isekai == null) 0 else 1)
        isekai?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ByGenre> = object : Parcelable.Creator<ByGenre> {
            override fun createFromParcel(parcel: Parcel): ByGenre {
                // Kotlin evaluates constructor arguments left to right, so each presence int is
                // read just before its HeadNews, matching the write order. For example, a leading
                // 0 gives a null fantasy, and the next int then decides adventure.
                return ByGenre(
                    if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ByGenre?> {
                return arrayOfNulls(size)
            }
        }
    }
}
