/*
 * Holds a reply-list API result, decoded from JSON by kotlinx.serialization, and parcels it by
 * hand so it can travel through Android parcels. writeToParcel and the private constructor must
 * handle fields in the same order: code, message, commentData, sortData, data, paging. Android
 * rebuilds instances through CREATOR, which calls that constructor.
 */
package id.selsaro.plus.data.api.reply.list

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import id.selsaro.plus.data.model.Paging
import id.selsaro.plus.data.model.SortType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReplyListResponse(
    val code: String,
    val message: String,
    @SerialName("comment_data") val commentData: CommentDetails?,
    @SerialName("sort_data") val sortData: List<SortType>?,
    val data: List<ReplyDetails>?,
    val paging: Paging?
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; lists are written as size followed by the items.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CommentDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag, so a flag of 1 with size 2 makes the loop read
            // exactly two SortType entries.
            val size = parcel.readInt()
            val list = ArrayList<SortType>(size)
            for (index in 0 until size) {
                list.add(SortType.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ReplyDetails>(size)
            for (index in 0 until size) {
                // ReplyDetails is rebuilt with the parcelize creator, so this read must stay in
                // step with details.writeToParcel below.
                list.add(parcelableCreator<ReplyDetails>().createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // code and message are non-null, so the constructor can read them back with !!.
        parcel.writeString(code)
        parcel.writeString(message)
        // An empty list still writes flag 1 and size 0, so it comes back as an empty list rather
        // than null.
        if (commentData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            commentData.writeToParcel(parcel, flags)
        }
        if (sortData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sortData.size)
            for (type in sortData) {
                type.writeToParcel(parcel, flags)
            }
        }
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (details in data) {
                details.writeToParcel(parcel, flags)
            }
        }
        if (paging == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReplyListResponse> {
        override fun createFromParcel(parcel: Parcel): ReplyListResponse {
            return ReplyListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReplyListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyListResponse> = Creator()
    }
}
