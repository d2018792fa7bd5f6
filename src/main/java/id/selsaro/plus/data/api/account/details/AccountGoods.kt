/*
 * Holds an account's follower, following and visitor counts, rename card amount, and subscription
 * and follow state, decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcel. writeToParcel writes each nullable Int or Boolean as a presence flag
 * followed by its value, then the two strings. CREATOR reads the values back in the same order.
 * Any field that is added or reordered must change both sides together.
 */
package id.selsaro.plus.data.api.account.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class AccountGoods(
    @SerialName("followers_total")
    var followersTotal: Int?,
    @SerialName("following_total")
    var followingTotal: Int?,
    @SerialName("visitors_total")
    val visitorsTotal: Int?,
    @SerialName("rename_card_amount")
    val renameCardAmount: Int?,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean?,
    @SerialName("is_followed")
    var isFollowed: Boolean?,
    @SerialName("subscribe_ended_at")
    val subscribeEndedAt: String?,
    @SerialName("subscribe_on_hold_days")
    val subscribeOnHoldDays: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountGoods> = object: Parcelable.Creator<AccountGoods> {
            // Each nullable number first reads a flag int. A zero flag means null and no value
            // follows; otherwise the next int is the value. For example, ints 1, 42 give 42, while
            // a lone 0 gives null. Booleans come back true for any nonzero stored int.
            override fun createFromParcel(parcel: Parcel): AccountGoods {
                return AccountGoods(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<AccountGoods?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a null field only the single 0 flag is written, so the reader must not consume a
        // value int after a zero flag.
        if (this.followersTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.followersTotal!!)
        }
        if (this.followingTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.followingTotal!!)
        }
        if (this.visitorsTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.visitorsTotal!!)
        }
        if (this.renameCardAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.renameCardAmount!!)
        }
        if (this.isSubscribed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isSubscribed!!) 1 else 0)
        }
        if (this.isFollowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isFollowed!!) 1 else 0)
        }
        // Strings need no flag, because Parcel.writeString accepts null and readString returns it
        // unchanged.
        dest.writeString(this.subscribeEndedAt)
        dest.writeString(this.subscribeOnHoldDays)
    }
}
