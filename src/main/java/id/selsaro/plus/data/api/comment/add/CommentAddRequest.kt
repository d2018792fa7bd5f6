/*
 * Holds a comment to add as a request body serialized under snake_case keys. It carries the series
 * and chapter ids and titles, the body text and a sticker item code, and it can also be passed in
 * an Android Parcel. Every field is nullable, and writeToParcel and Creator handle the same six
 * fields in the same order.
 */
package id.selsaro.plus.data.api.comment.add

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class for add comment
 *
 * @property seriesId series id
 * @property seriesTitle series title
 * @property chapterId chapter id to add comment
 * @property chapterTitle chapter title
 */
@Serializable
data class CommentAddRequest(
    @SerialName("series_id")
    val seriesId: String?,
    @SerialName("series_title")
    val seriesTitle: String?,
    @SerialName("chapter_id")
    val chapterId: String?,
    @SerialName("chapter_title")
    val chapterTitle: String?,
    @SerialName("body")
    val body: String?,
    @SerialName("sticker_item_code")
    val stickerItemCode: String?
) : Parcelable {

    /**
     * A Parcel is read back by position, so this order must match the readString calls in
     * createFromParcel. writeString accepts null, so an absent field comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seriesId)
        dest.writeString(seriesTitle)
        dest.writeString(chapterId)
        dest.writeString(chapterTitle)
        dest.writeString(body)
        dest.writeString(stickerItemCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentAddRequest> {
        override fun createFromParcel(parcel: Parcel) = CommentAddRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<CommentAddRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentAddRequest> = Creator()
    }
}
