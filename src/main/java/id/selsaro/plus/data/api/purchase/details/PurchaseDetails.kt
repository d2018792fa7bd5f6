/*
 * Makes an order parcelable by hand. writeToParcel lays out the ten fields in declaration order,
 * and CREATOR reads them back in exactly that order, since a parcel has no field names and a
 * shifted read would hand each value to the wrong field. Only amount, the one nullable Int, needs
 * a presence flag; the strings go through writeString, which carries null itself.
 */
package id.selsaro.plus.data.api.purchase.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One order: status is a PurchaseStatus id (processed, completed, canceled, failed); the voucher
 * code and return image come with a completed order.
 */
@Serializable
data class PurchaseDetails(
    @SerialName("order_id") val orderId: String,
    @SerialName("product_name") val productName: String?,
    @SerialName("item_name") val itemName: String?,
    val amount: Int?,
    @SerialName("currency_code") val currencyCode: String?,
    val status: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("return_image") val returnImage: String?,
    @SerialName("voucher_code") val voucherCode: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(productName)
        dest.writeString(itemName)
        // A 0/1 flag tells a null amount from a value.
        if (amount == null) dest.writeInt(0) else {
            // For example, amount = 5000 is written as the ints 1, 5000, while a null amount is
            // the single int 0; the read side checks that flag before reading a value.
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        dest.writeString(currencyCode)
        dest.writeString(status)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(returnImage)
        dest.writeString(voucherCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseDetails> = object : Parcelable.Creator<PurchaseDetails> {
            // orderId is asserted non-null as the class requires, and the fourth read is the
            // amount flag.
            override fun createFromParcel(parcel: Parcel) = PurchaseDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PurchaseDetails?> = arrayOfNulls(size)
        }
    }
}
