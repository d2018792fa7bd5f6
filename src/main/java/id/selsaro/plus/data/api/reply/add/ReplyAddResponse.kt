/*
 * Holds a response's status code, message and ReplyDetails payload, both serializable and
 * parcelable between Android components.
 */
package id.selsaro.plus.data.api.reply.add

import android.os.Parcelable
import id.selsaro.plus.data.api.reply.details.ReplyDetails
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReplyAddResponse(
    val code: String,
    val message: String,
    val data: ReplyDetails
) : Parcelable
