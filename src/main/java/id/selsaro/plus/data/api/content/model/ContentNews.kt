/*
 * Holds one series entry as decoded from JSON through kotlinx.serialization, and lets it travel
 * between Android components as a Parcelable. The JSON keys map to the constructor fields through
 * SerialName. Several fields arrive as lists, and computed getters reduce them to their first
 * element or to display strings. writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order: a nullable Int or list is stored as a 0/1 presence flag, and a list
 * then adds its size and each element.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.state.Featured
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.utils.Extension
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentNews(
    @SerialName("id")
    val seriesId: Int,
    @SerialName("title")
    val seriesName: String,
    @SerialName("title_alt")
    val seriesNameAlt: String?,
    @SerialName("score")
    val score: String?,
    @SerialName("date")
    val date: String?,
    @SerialName("update_date")
    val timeAgo: String?,
    @SerialName("author")
    val author: String?,
    @SerialName("total_views")
    val rawTotalViews: String?,
    @SerialName("up")
    val updateNum: Int?,
    @SerialName("thumbnail")
    val image: String?,
    @SerialName("cover")
    val backdropImage: String?,
    @SerialName("synopsis")
    val synopsis: String?,
    @SerialName("summary")
    val summary: List<String>?,
    @SerialName("other")
    val rawFeatured: List<ContentId>?,
    @SerialName("genre")
    val rawGenreList: List<ContentId>?,
    @SerialName("genreutama")
    val rawGenre: List<ContentId>?,
    @SerialName("ratemanga")
    val rawRate: List<ContentId>?,
    @SerialName("statusmanga")
    val rawStatus: List<ContentId>?,
    @SerialName("tipe")
    val rawType: List<ContentId>?,
    @SerialName("first_chapter")
    val rawFirstChapter: List<TextChapter>?,
    @SerialName("latest_chapter")
    val rawLatestChapter: List<TextChapter>?,
) : Parcelable {
    /**
     * Lowercases the id of the first rawType entry and matches it against SeriesType ids. A
     * missing list, an empty list or an unmatched id all fall back to MANGA, so callers always get
     * a type.
     */
    val type: SeriesType get() = SeriesType.entries.find { it.id == rawType?.getOrNull(0)?.id?.lowercase() } ?: SeriesType.MANGA
    /**
     * Like status and rate below, this keeps only the first list element. It is null when the list
     * is absent or empty.
     */
    val genre: ContentId? get() = rawGenre?.getOrNull(0)
    val status: ContentId? get() = rawStatus?.getOrNull(0)
    val rate: ContentId? get() = rawRate?.getOrNull(0)
    // Prefers a featured tag other than COLORED, falling back to any known one
    val featured: Featured? get() = rawFeatured?.filter { it.id != Featured.COLORED.id }?.firstNotNullOfOrNull { id -> Featured.entries.find { it.id == id.id } } ?: rawFeatured?.firstNotNullOfOrNull { id -> Featured.entries.find { it.id == id.id } }
    /**
     * A numeric string goes through Extension.prettyCount, while a non-numeric string is kept
     * as-is. For example, "abc" becomes " · abc x". A null value yields "", so the result can be
     * appended without a null check.
     */
    val totalViews: String get() = (rawTotalViews?.toIntOrNull()?.let { Extension.prettyCount(it) } ?: rawTotalViews).let { if (it != null) " · $it x" else "" }
    /**
     * The trim drops the trailing space left when there is no genre name. In that case the result
     * is just the type title.
     */
    val typeGenre: String get() = "${type.title} ${genre?.name ?: ""}".trim()
    val firstChapter: TextChapter? get() = rawFirstChapter?.getOrNull(0)
    val latestChapter: TextChapter? get() = rawLatestChapter?.getOrNull(0)

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seriesId)
        dest.writeString(seriesName)
        dest.writeString(seriesNameAlt)
        dest.writeString(score)
        dest.writeString(date)
        dest.writeString(timeAgo)
        dest.writeString(author)
        dest.writeString(rawTotalViews)
        // A nullable Int cannot go through writeInt alone, so a flag comes first. 0 means null,
        // and 1 is followed by the value.
        if (updateNum == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(updateNum) }
        dest.writeString(image)
        dest.writeString(backdropImage)
        dest.writeString(synopsis)
        // createFromParcel reads this back with createStringArrayList, which restores a null list
        // as null.
        dest.writeStringList(summary)
        // Each list is written as flag, size, then every element through its own writeToParcel.
        // These lines follow the constructor order, which createFromParcel relies on when it reads
        // them back.
        if (rawFeatured == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawFeatured.size); for (it in rawFeatured) { it.writeToParcel(dest, flags) } }
        if (rawGenreList == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawGenreList.size); for (it in rawGenreList) { it.writeToParcel(dest, flags) } }
        if (rawGenre == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawGenre.size); for (it in rawGenre) { it.writeToParcel(dest, flags) } }
        if (rawRate == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawRate.size); for (it in rawRate) { it.writeToParcel(dest, flags) } }
        if (rawStatus == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawStatus.size); for (it in rawStatus) { it.writeToParcel(dest, flags) } }
        if (rawType == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawType.size); for (it in rawType) { it.writeToParcel(dest, flags) } }
        if (rawFirstChapter == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawFirstChapter.size); for (it in rawFirstChapter) { it.writeToParcel(dest, flags) } }
        if (rawLatestChapter == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rawLatestChapter.size); for (it in rawLatestChapter) { it.writeToParcel(dest, flags) } }
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks up the Parcelable
     * creator.
     */
    companion object { @JvmField val CREATOR: Parcelable.Creator<ContentNews> = Creator() }

    class Creator : Parcelable.Creator<ContentNews> {
        override fun createFromParcel(source: Parcel): ContentNews {
            // Arguments are positional and must match both the constructor order and the write
            // order in writeToParcel. seriesName is non-null, so readString()!! throws if the
            // parcel holds null at that position.
            return ContentNews(
                source.readInt(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<ContentId>(s); for (i in 0 until s) l.add(ContentId.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<TextChapter>(s); for (i in 0 until s) l.add(TextChapter.CREATOR.createFromParcel(source)); l },
                if (source.readInt() == 0) null else { val s = source.readInt(); val l = ArrayList<TextChapter>(s); for (i in 0 until s) l.add(TextChapter.CREATOR.createFromParcel(source)); l },
            )
        }
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<ContentNews?> = arrayOfNulls(size)
    }
}
