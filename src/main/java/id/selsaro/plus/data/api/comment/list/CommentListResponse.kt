/*
 * Holds a comment-list API reply, with JSON keys mapped by kotlinx.serialization, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must mirror each other field for field: each nullable field is preceded
 * by a 0/1 presence flag, and each list also by its size. Reordering one side without the other
 * shifts every later read.
 */
package id.selsaro.plus.data.api.comment.list

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.data.model.ChapterEstData
import id.selsaro.plus.data.model.Paging
import id.selsaro.plus.data.model.SortType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentListResponse(
    val code: String,
    val message: String,
    @SerialName("chapter_data")
    val chapterData: ChapterEstData?,
    @SerialName("sort_data")
    val sortData: List<SortType>?,
    val data: List<CommentDetails>?,
    val paging: Paging?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(message)
        if (chapterData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chapterData.writeToParcel(dest, flags)
        }
        // An empty list writes 1 then size 0 and reads back as an empty list, so null and empty
        // stay distinct.
        if (sortData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortData.size)
            for (sort in sortData) {
                sort.writeToParcel(dest, flags)
            }
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paging.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentListResponse> {
            override fun createFromParcel(parcel: Parcel): CommentListResponse {
                // Named arguments are evaluated in the order written, so the reads here run in the
                // same order as the writes in writeToParcel.
                return CommentListResponse(
                    code = parcel.readString()!!,
                    message = parcel.readString()!!,
                    chapterData = if (parcel.readInt() == 0) null else ChapterEstData.CREATOR.createFromParcel(parcel),
                    sortData = if (parcel.readInt() == 0) null else parcel.run {
                        val size = readInt()
                        // The initializer runs once per index in order, so each call consumes the
                        // next SortType from the parcel.
                        MutableList(size) {
                            SortType.CREATOR.createFromParcel(this)
                        }
                    },
                    data = if (parcel.readInt() == 0) null else parcel.run {
                        val size = readInt()
                        MutableList(size) {
                            CommentDetails.CREATOR.createFromParcel(this)
                        }
                    },
                    paging = if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel)
                )
            }

            // Used by Android when reading arrays of this type; the slots start null and are
            // filled afterward.
            override fun newArray(size: Int): Array<CommentListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
