package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.state.Emote
import kotlinx.serialization.Serializable

/**
 * One reaction kind with its count; emote is the Emote id such as "like".
 */
@Serializable
data class ReactionEmote(
    val emote: String,
    val total: Int,
) : Parcelable {
    /**
     * The Emote matching the id, or null for an id this app does not know.
     */
    val emote_2: Emote? get() = Emote.entries.firstOrNull { it.id == emote }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emote)
        dest.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionEmote> = object : Parcelable.Creator<ReactionEmote> {
            // Fields are read in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = ReactionEmote(
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<ReactionEmote?> = arrayOfNulls(size)
        }
    }
}
