package id.selsaro.plus.data.local.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Parcelable and kotlinx Serializable, so the same object can travel in an Intent or Bundle
 * and also be decoded from JSON whose snake_case keys the SerialName annotations map onto.
 */
@Parcelize
@Serializable
data class NotificationData(
    val id: Int? = null,
    @SerialName("content_id") val contentId: String?,
    @SerialName("member_code") val memberCode: String?,
    val title: String,
    val message: String?,
    val icon: String?,
    val image: String?,
    @SerialName("read_state") val readState: String,
    @SerialName("category_name") val categoryName: String?,
    @SerialName("action_id") val actionId: String?,
    val data: String?,
    @SerialName("origin_created_at") val originCreatedAt: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("attributes_json") var attributesJson: String? = null
) : Parcelable
