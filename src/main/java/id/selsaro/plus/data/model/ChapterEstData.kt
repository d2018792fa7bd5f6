/*
 * Carries a series or chapter's reaction and comment figures across a Parcel by hand.
 * writeToParcel writes the four fields in declaration order, and CREATOR reads them back in that
 * same order. Each emote and the self reaction are handed to their own types' parcel code. The two
 * sides share no state, so their layouts must be changed together.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reaction and comment figures of a series or chapter.
 */
@Serializable
data class ChapterEstData(
    @SerialName("reaction_total") val reactionTotal: Int?,
    @SerialName("reaction_emotes") val reactionEmotes: List<ReactionEmote>?,
    @SerialName("reaction_self") val reactionSelf: ReactionSelf?,
    @SerialName("comment_total") val commentTotal: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable field is preceded by a 0/1 presence flag; the list also carries its size.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field is written as a single 0 and a set one as 1 followed by its value, so a
        // reactionTotal of 5 becomes the ints 1, 5 while null becomes just 0.
        if (reactionTotal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(reactionTotal)
        }
        if (reactionEmotes == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(reactionEmotes.size)
            reactionEmotes.forEach { it.writeToParcel(dest, flags) }
        }
        if (reactionSelf == null) dest.writeInt(0) else {
            dest.writeInt(1)
            reactionSelf.writeToParcel(dest, flags)
        }
        if (commentTotal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(commentTotal)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterEstData> = object : Parcelable.Creator<ChapterEstData> {
            // Kotlin evaluates the arguments left to right, which keeps the reads in write order.
            // Each flag read decides whether the next read is a value or the next field's flag.
            override fun createFromParcel(parcel: Parcel) = ChapterEstData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { ReactionEmote.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else ReactionSelf.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<ChapterEstData?> = arrayOfNulls(size)
        }
    }
}
