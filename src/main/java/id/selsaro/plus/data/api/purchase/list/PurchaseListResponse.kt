/*
 * Makes a paged purchase-list API reply readable by kotlinx.serialization and passable through an
 * Android Parcel. Each nullable field is written behind an int flag, 1 when present and 0 when
 * null. The private constructor reads the flags and values in exactly the order writeToParcel
 * emits them, so the two must change together.
 */
package id.selsaro.plus.data.api.purchase.list

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.purchase.details.PurchaseDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseListResponse(val code: String,
                                val message: String,
                                val data: List<PurchaseDetails>?,
                                val paging: Paging?) : Parcelable {
    private constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        message = parcel.readString()!!,
        data = if (parcel.readInt() == 0) null else ArrayList<PurchaseDetails>().apply {
            repeat(parcel.readInt()) {
                add(PurchaseDetails.CREATOR.createFromParcel(parcel))
            }
        },
        paging = if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        // Paging comes after the list and uses the same presence flag, so it can only be read once
        // every list element has been consumed.
        paging?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseListResponse> {
            override fun createFromParcel(parcel: Parcel): PurchaseListResponse {
                return PurchaseListResponse(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseListResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
