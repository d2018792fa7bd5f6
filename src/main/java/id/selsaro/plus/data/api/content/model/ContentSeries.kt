/*
 * Describes one series as delivered by the content API and maps JSON keys to properties through
 * kotlinx.serialization. Several fields arrive as lists, and getters expose only the first element
 * of each. Parcelable is implemented by hand so the object can travel between Android components.
 * writeToParcel and CREATOR must handle fields in exactly the same order. Each nullable object
 * list is encoded as a presence flag, then a size, then its elements.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.state.Featured
import id.selsaro.plus.data.state.SeriesType
import id.selsaro.plus.utils.Extension
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentSeries(
    @SerialName("id") val seriesId: Int,
    @SerialName("title") val seriesName: String,
    @SerialName("title_alt") val seriesNameAlt: String?,
    @SerialName("score") val score: String?,
    @SerialName("date") val date: String?,
    @SerialName("author") val author: String?,
    @SerialName("total_views") val rawTotalViews: String?,
    @SerialName("thumbnail") val image: String?,
    @SerialName("cover") val backdropImage: String?,
    @SerialName("previews") val previews: List<String>?,
    @SerialName("synopsis") val synopsis: String?,
    @SerialName("summary") val summary: List<String>?,
    @SerialName("background") val background: String?,
    @SerialName("daily_views") val dailyViews: String?,
    @SerialName("weekly_views") val weeklyViews: String?,
    @SerialName("genre") val rawGenreList: List<ContentId>?,
    @SerialName("genreutama") val rawGenre: List<ContentId>?,
    @SerialName("ratemanga") val rawRate: List<ContentId>?,
    @SerialName("statusmanga") val rawStatus: List<ContentId>?,
    @SerialName("other") val rawFeatured: List<ContentId>?,
    @SerialName("tipe") val rawType: List<ContentId>?,
    @SerialName("first_chapter") val rawFirstChapter: List<TextChapter>?,
    @SerialName("latest_chapter") val rawLatestChapter: List<TextChapter>?
) : Parcelable {
    /**
     * Lowercases the first rawType id with Locale.ROOT, so the result does not depend on the
     * device locale, then compares it exactly against the SeriesType ids. A null list, an empty
     * list, a null id or an unmatched id all fall back to MANGA.
     */
    val type: SeriesType
        get() {
            val typeId = rawType?.getOrNull(0)?.id?.lowercase(java.util.Locale.ROOT)
            return SeriesType.values().find { it.id == typeId } ?: SeriesType.MANGA
        }
    /**
     * These three use only the first element, and give null when the list is null or empty.
     */
    val genre: ContentId? get() = rawGenre?.getOrNull(0)
    val status: ContentId? get() = rawStatus?.getOrNull(0)
    val rate: ContentId? get() = rawRate?.getOrNull(0)

    /**
     * Picks a Featured entry from the label list in two passes, skipping ids that match no
     * Featured value. For labels [COLORED, another known id] the result is the other id. For
     * [COLORED] alone it is COLORED. With no known ids, or a null list, it is null.
     */
    val featured: Featured?
        get() {
            val labels = rawFeatured ?: emptyList()
            
            // Prefer any label other than COLORED
            val featuredId = labels.filter { it.id != Featured.COLORED.id }.firstNotNullOfOrNull { label ->
                Featured.values().find { it.id == label.id }
            }
            if (featuredId != null) return featuredId

            // Otherwise fall back to any matching label, COLORED included
            return labels.firstNotNullOfOrNull { label ->
                Featured.values().find { it.id == label.id }
            }
        }

    /**
     * A numeric string that fits in an Int is formatted with Extension.prettyCount. Anything else,
     * including a number too large for Int, is kept as given. The text is then wrapped as " ·
     * value x", so "abc" becomes " · abc x" and null becomes an empty string.
     */
    val totalViews: String
        get() = (rawTotalViews?.toIntOrNull()?.let { Extension.prettyCount(it) } ?: rawTotalViews)?.let { " · $it x" } ?: ""

    /**
     * The trim drops the trailing space when the genre is null or its name is empty, leaving just
     * the type id.
     */
    val typeGenre: String get() = "${type.id} ${genre?.name ?: ""}".trim()

    /**
     * Each gives the first chapter of its list, or null when the list is null or empty.
     */
    val firstChapter: TextChapter? get() = rawFirstChapter?.getOrNull(0)
    val latestChapter: TextChapter? get() = rawLatestChapter?.getOrNull(0)

    /**
     * The write order here is the read order in createFromParcel, so adding, removing or moving a
     * field in one place needs the same change in the other. Otherwise every later value is read
     * into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seriesId)
        dest.writeString(seriesName)
        dest.writeString(seriesNameAlt)
        dest.writeString(score)
        dest.writeString(date)
        dest.writeString(author)
        dest.writeString(rawTotalViews)
        dest.writeString(image)
        dest.writeString(backdropImage)
        dest.writeStringList(previews)
        dest.writeString(synopsis)
        dest.writeStringList(summary)
        dest.writeString(background)
        dest.writeString(dailyViews)
        dest.writeString(weeklyViews)
        // The flag distinguishes null from empty. A null list writes 0, while an empty list writes
        // 1 and then a size of 0, so it is restored as an empty list rather than null.
        if (rawGenreList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawGenreList.size)
            rawGenreList.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawGenre == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawGenre.size)
            rawGenre.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawRate.size)
            rawRate.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawStatus.size)
            rawStatus.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawFeatured == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawFeatured.size)
            rawFeatured.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawType.size)
            rawType.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawFirstChapter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawFirstChapter.size)
            rawFirstChapter.forEach { it.writeToParcel(dest, flags) }
        }
        if (rawLatestChapter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rawLatestChapter.size)
            rawLatestChapter.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special parcel content.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcel
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentSeries> = object : Parcelable.Creator<ContentSeries> {
            override fun createFromParcel(parcel: Parcel): ContentSeries {
                // For each object list, the first readInt is the presence flag. The size is read
                // only when the flag is nonzero, and then that many elements are read through the
                // element type's CREATOR. This mirrors the writer's flag, size, elements layout.
                // seriesName is non-null when written, so the !! holds for parcels produced by
                // writeToParcel.
                return ContentSeries(
                    seriesId = parcel.readInt(),
                    seriesName = parcel.readString()!!,
                    seriesNameAlt = parcel.readString(),
                    score = parcel.readString(),
                    date = parcel.readString(),
                    author = parcel.readString(),
                    rawTotalViews = parcel.readString(),
                    image = parcel.readString(),
                    backdropImage = parcel.readString(),
                    previews = parcel.createStringArrayList(),
                    synopsis = parcel.readString(),
                    summary = parcel.createStringArrayList(),
                    background = parcel.readString(),
                    dailyViews = parcel.readString(),
                    weeklyViews = parcel.readString(),
                    rawGenreList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawGenre = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawRate = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawStatus = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawFeatured = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawType = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentId.CREATOR.createFromParcel(parcel) },
                    rawFirstChapter = if (parcel.readInt() == 0) null else List(parcel.readInt()) { TextChapter.CREATOR.createFromParcel(parcel) },
                    rawLatestChapter = if (parcel.readInt() == 0) null else List(parcel.readInt()) { TextChapter.CREATOR.createFromParcel(parcel) }
                )
            }
            // Creates the typed array that the Parcelable contract asks for when arrays of this
            // type are unparcelled. Its slots start as null.
            override fun newArray(size: Int): Array<ContentSeries?> = arrayOfNulls(size)
        }
    }
}
