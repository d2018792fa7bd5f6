/*
 * Describes one notification record that is stored as a Room table row, read from and written to
 * JSON using the same snake_case names as its columns, and passed between Android components as a
 * Parcelable.
 */
package id.selsaro.plus.data.local.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The unique index makes inserting a second row with the same non-null content_id conflict, while
 * null content_ids are exempt; leaving id null lets Room generate the key.
 */
@Parcelize
@Entity(tableName = "notification", indices = [Index(value = ["content_id"], unique = true)])
@Serializable
data class NotificationData(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "content_id") @SerialName("content_id") val contentId: String?,
    @ColumnInfo(name = "member_code") @SerialName("member_code") val memberCode: String?,
    val title: String,
    val message: String?,
    val icon: String?,
    val image: String?,
    @ColumnInfo(name = "read_state") @SerialName("read_state") val readState: String,
    @ColumnInfo(name = "category_name") @SerialName("category_name") val categoryName: String?,
    @ColumnInfo(name = "action_id") @SerialName("action_id") val actionId: String?,
    val data: String?,
    @ColumnInfo(name = "origin_created_at") @SerialName("origin_created_at") val originCreatedAt: String?,
    @ColumnInfo(name = "created_at") @SerialName("created_at") val createdAt: String,
    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json") var attributesJson: String? = null
) : Parcelable
