/*
 * Holds a followers API reply, made of a code, a message, an optional UserMeta list and optional
 * Paging, that kotlinx.serialization decodes and an Android Parcel can carry. writeToParcel and
 * Creator.createFromParcel must mirror each other field by field, so any change to the write order
 * needs the same change to the read order.
 */
package id.selsaro.plus.data.api.user.followers

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.user.UserMeta
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class UserFollowersResponse(
    val code: String,
    val message: String,
    val data: List<UserMeta>?,
    val paging: Paging?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(code)
            writeString(message)
            // Each nullable field is written after a 0/1 presence flag. A list then adds its size
            // and its elements, so two users give 1, 2, user, user.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                for (v in data) v.writeToParcel(this, flags)
            }
            if (paging == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paging.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<UserFollowersResponse> {

        override fun createFromParcel(parcel: Parcel): UserFollowersResponse {
            return UserFollowersResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<UserMeta>(size)
                    for (i in 0 until size) {
                        list.add(UserMeta.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Paging.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<UserFollowersResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFollowersResponse> = Creator()
    }
}
