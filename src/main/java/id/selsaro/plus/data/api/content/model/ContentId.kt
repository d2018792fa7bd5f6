/*
 * Holds a content id and an optional name through kotlinx serialization and Android Parcels,
 * writing both as strings in a fixed order.
 */
package id.selsaro.plus.data.api.content.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ContentId(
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
    val CREATOR: Parcelable.Creator<ContentId> = object : Parcelable.Creator<ContentId> {
      // The id is read first and asserted non-null, so a parcel with a null id throws here.
      override fun createFromParcel(parcel: Parcel) = ContentId(
          parcel.readString()!!,
          parcel.readString(),
      )

      override fun newArray(size: Int): Array<ContentId?> = arrayOfNulls(size)
    }
  }
}
