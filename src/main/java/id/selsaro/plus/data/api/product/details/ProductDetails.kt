package id.selsaro.plus.data.api.product.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One product of the product list; the app reads none of its fields.
 */
@Serializable
class ProductDetails : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * There are no fields, so nothing is written. CREATOR builds a fresh instance without reading
     * anything.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(parcel: Parcel) = ProductDetails()

            override fun newArray(size: Int): Array<ProductDetails?> = arrayOfNulls(size)
        }
    }
}
