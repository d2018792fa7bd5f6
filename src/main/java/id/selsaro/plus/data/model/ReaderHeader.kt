/*
 * Carries a chapter's id, name, size and optional info title and message, decoded from snake_case
 * JSON keys and passed between Android components as a Parcel whose five fields CREATOR reads back
 * in write order.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReaderHeader(
    @SerialName("chapter_id")
    val chapterId: String,
    @SerialName("chapter_name")
    val chapterName: String,
    @SerialName("chapter_size")
    val chapterSize: Int,
    @SerialName("info_title")
    val infoTitle: String?,
    @SerialName("info_message")
    val infoMessage: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values carry no field names, so this order must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chapterId)
        dest.writeString(chapterName)
        dest.writeInt(chapterSize)
        dest.writeString(infoTitle)
        dest.writeString(infoMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReaderHeader> {
            override fun createFromParcel(parcel: Parcel): ReaderHeader {
                // chapterId and chapterName are non-null, so a null read from the parcel throws
                // through the !! assertions.
                return ReaderHeader(
                    chapterId = parcel.readString()!!,
                    chapterName = parcel.readString()!!,
                    chapterSize = parcel.readInt(),
                    infoTitle = parcel.readString(),
                    infoMessage = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ReaderHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
