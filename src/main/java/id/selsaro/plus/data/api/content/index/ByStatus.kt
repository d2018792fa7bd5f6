/*
 * Holds two optional HeadNews entries, read from JSON keys "end" and "baru", and carries them
 * between Android components as a Parcelable. writeToParcel writes each entry after its presence
 * marker by delegating to HeadNews, and CREATOR reads them back in the same order, so any change
 * to one side must be mirrored on the other.
 */
package id.selsaro.plus.data.api.content.index

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ByStatus(
    @SerialName("end")
    val ended: HeadNews?,
    @SerialName("baru")
    val news: HeadNews?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence marker (0 = null, 1 = present)
        if (ended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ended.writeToParcel(dest, flags)
        }
        if (news == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        news.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ByStatus> {
            override fun createFromParcel(parcel: Parcel): ByStatus {
                // Kotlin evaluates these arguments left to right, so the first marker read belongs
                // to ended and the second to news, matching the write order.
                return ByStatus(
                    if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) HeadNews.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<ByStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
