/*
 * Carries a product list response (code, message, optional product details and optional paging)
 * that kotlinx can serialize and Android can parcel. writeToParcel and Creator.createFromParcel
 * walk the same field order, so a change to one must be mirrored in the other. Each product and
 * the paging object parcel themselves.
 */
package id.selsaro.plus.data.api.product.list

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.product.details.ProductDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class ProductListResponse (
    val code: String,
    val message: String,
    val data: List<ProductDetails>?,
    val paging: Paging?
): Parcelable {

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(message)
            if (data == null) writeInt(0) else {
                writeInt(1)
                // The count goes before the items so the reader knows how many to read, and an
                // empty list reads back empty, not null.
                writeInt(data.size)
                data.map { it.writeToParcel(this, flags) }
            }
            if (paging == null) writeInt(0) else {
                writeInt(1)
                paging.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductListResponse> {
        override fun createFromParcel(parcel: Parcel): ProductListResponse {
            return ProductListResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<ProductDetails>(count).apply {
                        for (index in 0 until count) add(ProductDetails.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductListResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListResponse> = Creator()
    }
}
