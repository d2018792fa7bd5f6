package id.selsaro.plus.data.api.content.index

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.content.model.ContentNews
import kotlinx.serialization.Serializable

/**
 * One section of the home index: its title and the series in it.
 */
@Serializable
data class HeadNews(
    val title: String?,
    val contents: List<ContentNews>?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0/1 flag tells a null list from an empty one, then the size and the items follow.
        if (contents == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(contents.size)
            // Each item writes its fields inline, with no class name, so CREATOR must read them
            // back through ContentNews.CREATOR.
            contents.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadNews> = object : Parcelable.Creator<HeadNews> {
            // The flag is read before the size, matching the write order. List(n) then reads the n
            // items in turn, so n = 0 gives an empty list, not null.
            override fun createFromParcel(parcel: Parcel) = HeadNews(
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentNews.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int): Array<HeadNews?> = arrayOfNulls(size)
        }
    }
}
