/*
 * Carries paging data (an amount plus next and previous page numbers) that kotlinx.serialization
 * reads from snake_case keys, and that can also travel through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must agree exactly on field order and flag layout, or the values
 * shift.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Paging(
    val amount: Int?,
    @SerialName("next_page")
    val nextPage: Int?,
    @SerialName("prev_page")
    val prevPage: Int?
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        }
        if (prevPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prevPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Paging> {
            // Kotlin evaluates the arguments left to right, so each flag/value pair is read in
            // write order. Paging(5, null, 1) is written as 1, 5, 0, 1, 1 and read back the same.
            override fun createFromParcel(parcel: Parcel): Paging {
                return Paging(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Paging?> {
                return arrayOfNulls(size)
            }
        }
    }
}
