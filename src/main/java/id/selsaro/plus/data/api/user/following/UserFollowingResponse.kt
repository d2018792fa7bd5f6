/*
 * Carries a following-list API response (code, message, optional user list, optional paging) that
 * can be both serialized and passed as an Android Parcelable. The private parcel constructor must
 * read fields in exactly the order writeToParcel writes them: two strings, then a presence flag, a
 * count and the users, then a presence flag and the paging.
 */
package id.selsaro.plus.data.api.user.following

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.user.UserMeta
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class UserFollowingResponse(
    val code: String,
    val message: String,
    val data: List<UserMeta>?,
    val paging: Paging?
) : Parcelable
{
    // readString()!! throws if a string comes back null, so both strings must always be written
    // non-null.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            val list = ArrayList<UserMeta>(count)
            for (i in 0 until count) {
                list.add(UserMeta.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            Paging.CREATOR.createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        // Writing 0 for null keeps null apart from an empty list, which writes 1 then size 0.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach { it.writeToParcel(dest, flags) }
        }
        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paging.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFollowingResponse>
        {
            override fun createFromParcel(parcel: Parcel) = UserFollowingResponse(parcel)
            override fun newArray(size: Int): Array<UserFollowingResponse?> = arrayOfNulls(size)
        }
    }
}
