/*
 * Holds the JSON response for a content index, mapping keys such as "trending", "hot", "terbaru",
 * "genre", "status" and "recommendation" onto nullable properties through kotlinx.serialization.
 * It also implements Android's Parcelable so it can be passed through a Parcel. writeToParcel
 * writes the seven fields in declaration order, and Creator reads them back in that same order, so
 * the two must always change together.
 */
package id.selsaro.plus.data.api.content.index

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentIndexResponse(
    val success: Boolean?,
    @SerialName("trending")
    val trendNews: HeadNews?,
    @SerialName("hot")
    val hotNews: HeadNews?,
    @SerialName("terbaru")
    val news: HeadNews?,
    @SerialName("genre")
    val byGenre: ByGenre?,
    @SerialName("status")
    val byStatus: ByStatus?,
    @SerialName("recommendation")
    val recommendNews: HeadNews?
) : Parcelable{
    /**
     * A null field writes only 0, while a present one writes 1 and then its contents. If a field
     * is added, removed or reordered here but not in createFromParcel, every later read is
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints: true writes 1,1, false writes 1,0, and null writes only
            // 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        if (trendNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write themselves inline without a class name, so the reader must call
            // the matching CREATOR directly.
            trendNews.writeToParcel(parcel, flags)
        }
        if (hotNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotNews.writeToParcel(parcel, flags)
        }
        if (news == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            news.writeToParcel(parcel, flags)
        }
        if (byGenre == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            byGenre.writeToParcel(parcel, flags)
        }
        if (byStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            byStatus.writeToParcel(parcel, flags)
        }
        if (recommendNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommendNews.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentIndexResponse> {
        override fun createFromParcel(parcel: Parcel): ContentIndexResponse {
            // Each nullable field is preceded by a 0/1 presence flag
            return ContentIndexResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ByGenre.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ByStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeadNews.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ContentIndexResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentIndexResponse> = Creator()
    }
}
