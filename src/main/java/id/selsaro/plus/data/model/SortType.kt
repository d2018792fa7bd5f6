/*
 * Parcels a comment sort choice by writing id and then title as strings. CREATOR reads the two
 * strings back in that order and builds the SortType from them.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A sort choice for comment and reply lists: id is sent as sort_type, title is shown.
 */
@Serializable
data class SortType(
    val id: String,
    val title: String,
    @kotlinx.serialization.SerialName("is_default") val isDefault: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortType> = object : Parcelable.Creator<SortType> {
            // The !! assertions hold because writeToParcel writes the non-null id and title
            // properties.
            override fun createFromParcel(parcel: Parcel) = SortType(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SortType?> = arrayOfNulls(size)
        }
    }
}
