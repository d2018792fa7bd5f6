/*
 * Makes a purchase-details API reply readable by kotlinx.serialization and passable through an
 * Android Parcel. writeToParcel writes code, then message, then the nested details, and the
 * private constructor reads them back in that same order.
 */
package id.selsaro.plus.data.api.purchase.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseDetailsResponse(
    val code: String,
    val message: String,
    val data: PurchaseDetails
) : Parcelable {
    /**
     * The !! reads match writeToParcel, which always writes both strings because code and message
     * are non-null.
     */
    private constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        message = parcel.readString()!!,
        data = PurchaseDetails.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): PurchaseDetailsResponse {
                return PurchaseDetailsResponse(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseDetailsResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
