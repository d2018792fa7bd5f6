/*
 * Holds a reply with a code, a message, an optional list of comment details and optional paging,
 * usable with kotlinx serialization and as a Parcelable. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package id.selsaro.plus.data.api.user.comments

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.serialization.Serializable

@Serializable
data class UserCommentsResponse(
    val code: String,
    val message: String,
    val data: List<CommentDetails>?,
    val paging: Paging?,
) : Parcelable {
    /**
     * Each nullable field is preceded by a flag int, and a nonzero flag means the field follows.
     * For example, two comments read 1, 2, then two CommentDetails.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { _ ->
            List<CommentDetails>(parcel.readInt()) {
                CommentDetails.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { _ -> Paging.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(code)
        writeString(message)

        // A flag of 0 marks null. An empty list writes 1 then size 0, so it reads back as empty,
        // not null.
        if (data == null) writeInt(0) else {
            writeInt(1)
            writeInt(data.size)

            for (i in data) i.writeToParcel(this, flags)
        }

        if (paging == null) writeInt(0) else {
            writeInt(1)
            paging.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserCommentsResponse> {
            override fun createFromParcel(parcel: Parcel): UserCommentsResponse =
                UserCommentsResponse(parcel)

            override fun newArray(size: Int): Array<UserCommentsResponse?> =
                arrayOfNulls(size)
        }
    }
}
