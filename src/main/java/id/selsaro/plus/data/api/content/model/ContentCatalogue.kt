/*
 * Holds one catalogue entry that kotlinx.serialization decodes from the API's JSON and that
 * Android can also pass between components as a Parcelable. The raw list fields keep the API's tag
 * lists unchanged. The getters read only their first element, or match tags against the SeriesType
 * and Featured enums, to produce display values. writeToParcel and CREATOR must handle the fields
 * in the same order, and each nullable list is written as a presence flag, then a size, then each
 * ContentId.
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
data class ContentCatalogue(
  @SerialName("id") val seriesId: Int,
  val title: String,
  @SerialName("title_alt") val titleAlt: String?,
  val score: String?,
  val date: String?,
  val author: String?,
  @SerialName("total_views") val rawTotalViews: String?,
  val thumbnail: String?,
  val cover: String?,
  @SerialName("other") val rawFeatured: List<ContentId>?,
  @SerialName("genreutama") val rawGenre: List<ContentId>?,
  @SerialName("ratemanga") val rawRate: List<ContentId>?,
  @SerialName("statusmanga") val rawStatus: List<ContentId>?,
  @SerialName("tipe") val rawType: List<ContentId>?
) : Parcelable {

  fun getType(): SeriesType {
    // Only the first type tag is used. Its id is lowercased with Locale.ROOT before it is compared
    // with each enum id, so a tag that matches no SeriesType falls back to MANGA.
    val type = rawType?.getOrNull(0)?.id
    return SeriesType.values()
      .find { type?.lowercase(Locale.ROOT) == it.id } ?: SeriesType.MANGA
  }

  fun getGenre(): ContentId? {
    return rawGenre?.getOrNull(0)
  }

  fun getStatus(): ContentId? {
    return rawStatus?.getOrNull(0)
  }

  fun getTotalViews(): String {
    // A count that parses as Int is shortened by Extension.prettyCount. Text that does not parse
    // is shown unchanged, so "abc" gives " · abc x". A null count gives an empty string.
    return (rawTotalViews?.toIntOrNull()?.let { Extension.prettyCount(it) } ?: rawTotalViews)?.let {
      " \u00b7 $it x"
    }.orEmpty()
  }

  // Prefers a known featured tag other than "colored", falling back to any known tag.
  fun getFeatured(): Featured? {
    // COLORED tags are removed before the first pass, so any other known tag wins. The second pass
    // over the full list can then only find COLORED, which means COLORED is returned only when it
    // is the sole known tag. For example, a list holding a colored tag and a tag matching another
    // Featured value returns that other value.
    val featured = rawFeatured.orEmpty().filter { it.id != Featured.COLORED.id }
    return featured.firstNotNullOfOrNull { group ->
      Featured.values().find { status -> group.id == status.id }
    } ?: rawFeatured.orEmpty().firstNotNullOfOrNull { group ->
      Featured.values().find { status -> group.id == status.id }
    }
  }

  fun getTypeGenre(): String {
    // trim drops the trailing space left when there is no genre, leaving only the type title.
    return "${getType().title} ${getGenre()?.name.orEmpty()}".trim()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(seriesId)
    dest.writeString(title)
    dest.writeString(titleAlt)
    dest.writeString(score)
    dest.writeString(date)
    dest.writeString(author)
    dest.writeString(rawTotalViews)
    dest.writeString(thumbnail)
    dest.writeString(cover)
    // Flag 0 marks a null list. An empty list writes 1 and then size 0, so createFromParcel can
    // tell null and empty apart.
    if (rawFeatured == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawFeatured.size)
      for (id in rawFeatured) {
        id.writeToParcel(dest, flags)
      }
    }
    if (rawGenre == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawGenre.size)
      for (id in rawGenre) {
        id.writeToParcel(dest, flags)
      }
    }
    if (rawRate == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawRate.size)
      for (id in rawRate) {
        id.writeToParcel(dest, flags)
      }
    }
    if (rawStatus == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawStatus.size)
      for (id in rawStatus) {
        id.writeToParcel(dest, flags)
      }
    }
    if (rawType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawType.size)
      for (id in rawType) {
        id.writeToParcel(dest, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContentCatalogue> = object : Parcelable.Creator<ContentCatalogue> {
      override fun createFromParcel(source: Parcel): ContentCatalogue {
        // Reads follow writeToParcel's order exactly. If title reads back as null, the !! throws a
        // NullPointerException.
        return ContentCatalogue(
          seriesId = source.readInt(),
          title = source.readString()!!,
          titleAlt = source.readString(),
          score = source.readString(),
          date = source.readString(),
          author = source.readString(),
          rawTotalViews = source.readString(),
          thumbnail = source.readString(),
          cover = source.readString(),
          rawFeatured = when (source.readInt()) {
            // Any nonzero flag counts as present. The next int is then the count, and each
            // ContentId is read in place from the same parcel position.
            0 -> null
            else -> {
              (0 until source.readInt()).map { ContentId.CREATOR.createFromParcel(source) }
            }
          },
          rawGenre = when (source.readInt()) {
            0 -> null
            else -> {
              (0 until source.readInt()).map { ContentId.CREATOR.createFromParcel(source) }
            }
          },
          rawRate = when (source.readInt()) {
            0 -> null
            else -> {
              (0 until source.readInt()).map { ContentId.CREATOR.createFromParcel(source) }
            }
          },
          rawStatus = when (source.readInt()) {
            0 -> null
            else -> {
              (0 until source.readInt()).map { ContentId.CREATOR.createFromParcel(source) }
            }
          },
          rawType = when (source.readInt()) {
            0 -> null
            else -> {
              (0 until source.readInt()).map { ContentId.CREATOR.createFromParcel(source) }
            }
          }
        )
      }

      override fun newArray(size: Int): Array<ContentCatalogue?> {
        return arrayOfNulls(size)
      }
    }
  }
}
