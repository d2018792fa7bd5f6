/*
 * Makes a user-list member parcelable by hand: three strings, then two nullable booleans each
 * written as a presence flag plus 1 or 0, then emote, all read back by CREATOR in the same order.
 * Each boolean takes two ints only when present, so the reader must test each flag before reading
 * the value.
 */
package id.selsaro.plus.data.api.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A member in a user list (followers, following, visitors, reactions); emote is set only in a
 * reaction list.
 */
@Serializable
data class UserMeta(
    @SerialName("member_code") val memberCode: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("profile_image") val profileImage: String?,
    @SerialName("is_subscribed") val isSubscribed: Boolean?,
    @SerialName("is_followed") val isFollowed: Boolean?,
    val emote: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberCode)
        dest.writeString(displayName)
        dest.writeString(profileImage)
        // Booleans are written as a presence flag, then 1 or 0.
        if (isSubscribed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isSubscribed) 1 else 0)
        }
        // isFollowed uses the same layout; for example, false is written as 1, 0 and null as a
        // single 0.
        if (isFollowed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isFollowed) 1 else 0)
        }
        dest.writeString(emote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMeta> = object : Parcelable.Creator<UserMeta> {
            // Reading isSubscribed = false: the flag 1 is not 0, so the next int, 0, gives false.
            // memberCode and displayName are asserted non-null.
            override fun createFromParcel(parcel: Parcel) = UserMeta(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<UserMeta?> = arrayOfNulls(size)
        }
    }
}
