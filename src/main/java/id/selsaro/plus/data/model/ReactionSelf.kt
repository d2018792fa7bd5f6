/*
 * Writes the member's own reaction to a Parcel as two strings and reads them back in the same
 * order. writeString and readString carry null through, so no presence flags are needed.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in member's own reaction: the Emote id and when it was given.
 */
@Serializable
data class ReactionSelf(
    val emote: String?,
    @SerialName("reacted_at") val reactedAt: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emote)
        dest.writeString(reactedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionSelf> = object : Parcelable.Creator<ReactionSelf> {
            // The reads must follow the write order: emote first, then reactedAt.
            override fun createFromParcel(parcel: Parcel) = ReactionSelf(
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<ReactionSelf?> = arrayOfNulls(size)
        }
    }
}
