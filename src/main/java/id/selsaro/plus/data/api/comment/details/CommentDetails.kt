/*
 * Holds one comment's details, decoded from JSON by kotlinx.serialization, and lets it travel
 * through Android Parcels. writeToParcel writes every field in declaration order. The private
 * parcel constructor, reached through Creator and CREATOR, reads the fields back in that same
 * order, so the two must change together. Strings are written directly, while nullable booleans,
 * ints, the list, the nested parcelable and the enum each carry a leading presence int.
 */
package id.selsaro.plus.data.api.comment.details

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.model.ReactionEmote
import id.selsaro.plus.data.model.ReactionSelf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentDetails(
  @SerialName("hash_id") val hashId: String,
  @SerialName("member_code") val memberCode: String,
  @SerialName("series_id") val seriesId: String?,
  @SerialName("chapter_id") val chapterId: String?,
  @SerialName("series_title") val seriesTitle: String?,
  @SerialName("chapter_title") val chapterTitle: String?,
  val body: String?,
  @SerialName("sticker_image") val stickerImage: String?,
  val type: String?,
  val state: String?,
  @SerialName("created_at") val createdAt: String,
  @SerialName("updated_at") val updatedAt: String?,
  @SerialName("relative_time") val relativeTime: String?,
  @SerialName("member_display_name") val memberDisplayName: String,
  @SerialName("member_profile_image") val memberProfileImage: String?,
  @SerialName("member_is_subscribed") val memberIsSubscribed: Boolean?,
  @SerialName("member_is_followed") val memberIsFollowed: Boolean?,
  @SerialName("reaction_total") val reactionTotal: Int?,
  @SerialName("reaction_emotes") val reactionEmotes: List<ReactionEmote>?,
  @SerialName("reaction_self") val reactionSelf: ReactionSelf?,
  @SerialName("reply_total") val replyTotal: Int?,
  @SerialName("is_edited") val isEdited: Boolean?,
  @SerialName("pinned_info") val pinnedInfo: String?,
  val loadState: LoadState?,
) : Parcelable {
  /**
   * Reads values by position only. The slots for hashId, memberCode, createdAt and
   * memberDisplayName use !!, so a null string there throws NullPointerException. When decoding
   * booleans, any nonzero int becomes true.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
    parcel.readInt().let { if (it != 0) List(parcel.readInt()) { ReactionEmote.CREATOR.createFromParcel(parcel) } else null },
    parcel.readInt().let { if (it != 0) ReactionSelf.CREATOR.createFromParcel(parcel) else null },
    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    parcel.readString(),
    parcel.readInt().let { if (it != 0) LoadState.valueOf(parcel.readString()!!) else null }
  )
  
  @Suppress("unused")
  enum class LoadState {
    // Constants are written by name and restored with valueOf, so renaming one makes reading an
    // older parcel throw IllegalArgumentException.
    ADD, EDIT, DELETE, LOAD
  }
  
  // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present).
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(hashId)
    writeString(memberCode)
    writeString(seriesId)
    writeString(chapterId)
    writeString(seriesTitle)
    writeString(chapterTitle)
    writeString(body)
    writeString(stickerImage)
    writeString(type)
    writeString(state)
    writeString(createdAt)
    writeString(updatedAt)
    writeString(relativeTime)
    writeString(memberDisplayName)
    writeString(memberProfileImage)
    // Yields two ints when a value is present and one when it is absent. For example, false writes
    // 1 then 0, and null writes just 0.
    if (memberIsSubscribed == null) writeInt(0) else {
      writeInt(1)
      writeInt(if (memberIsSubscribed) 1 else 0)
    }
    if (memberIsFollowed == null) writeInt(0) else {
      writeInt(1)
      writeInt(if (memberIsFollowed) 1 else 0)
    }
    if (reactionTotal == null) writeInt(0) else {
      writeInt(1)
      writeInt(reactionTotal)
    }
    // The list is written as a flag, then its size, then each element. For example, two emotes
    // give 1, 2, emote, emote. The reader rebuilds it by calling createFromParcel once per counted
    // element.
    if (reactionEmotes == null) writeInt(0) else {
      writeInt(1)
      writeInt(reactionEmotes.size)
      reactionEmotes.forEach { it.writeToParcel(dest, flags) }
    }
    if (reactionSelf == null) writeInt(0) else {
      writeInt(1)
      reactionSelf.writeToParcel(dest, flags)
    }
    if (replyTotal == null) writeInt(0) else {
      writeInt(1)
      writeInt(replyTotal)
    }
    if (isEdited == null) writeInt(0) else {
      writeInt(1)
      writeInt(if (isEdited) 1 else 0)
    }
    // No presence flag is needed here because writeString accepts null and readString returns it.
    writeString(pinnedInfo)
    if (loadState == null) writeInt(0) else {
      writeInt(1)
      writeString(loadState.name)
    }
  }
  
  class Creator : Parcelable.Creator<CommentDetails> {
    /**
     * Delegates to the private constructor, which expects the parcel positioned at the start of
     * this object's data.
     */
    override fun createFromParcel(parcel: Parcel) = CommentDetails(parcel)
    override fun newArray(size: Int) = arrayOfNulls<CommentDetails>(size)
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CommentDetails> = Creator()
  }
  
  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents() = 0
}
