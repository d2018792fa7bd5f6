/*
 * Carries one chapter's id, name, number, date, image value and links to the previous and next
 * chapters through kotlinx serialization, where the links come from the previous and next keys and
 * the image value from the image key. It also travels in an Android Parcel, writing and reading
 * its fields by hand in one fixed order that both sides must share.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentChapter(
  val id: Int,
  val name: String,
  val number: String?,
  val date: String?,
  @SerialName("previous") val previousChapter: TextChapter?,
  @SerialName("next") val nextChapter: TextChapter?,
    @SerialName("image") val data: String?,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(name)
    dest.writeString(number)
    dest.writeString(date)
    // Each chapter link is written as an int flag, 0 for null or 1 for present, and a present
    // chapter's fields follow inline.
    previousChapter.let {
      if (it == null) dest.writeInt(0)
      else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
      nextChapter.let {
          if (it == null) dest.writeInt(0)
          else {
              dest.writeInt(1)
              it.writeToParcel(dest, flags)
          }
      }
    dest.writeString(data)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContentChapter> = object : Parcelable.Creator<ContentChapter> {
      // Reads the fields in the same order writeToParcel wrote them, and each flag decides whether
      // TextChapter's creator reads a nested chapter.
      override fun createFromParcel(parcel: Parcel) = ContentChapter(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else TextChapter.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else TextChapter.CREATOR.createFromParcel(parcel),
          parcel.readString(),
      )

      override fun newArray(size: Int): Array<ContentChapter?> = arrayOfNulls(size)
    }
  }
}
