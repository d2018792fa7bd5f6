/*
 * Requests the replies under one comment; sort type and page may be null, and fields serialize
 * under snake_case keys.
 */
package id.selsaro.plus.data.api.reply.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReplyListRequest(
    @SerialName("comment_hash_id")
    val commentHashId: String,
    @SerialName("sort_type")
    val sortType: String?,
    @SerialName("page")
    val page: Int?
) : Parcelable
