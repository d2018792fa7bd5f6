package id.selsaro.plus.data.local.bookmark

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A bookmarked series, one row per series id. updateNum and updateTs track the new-chapter badge
 * locally; they are kept when the list is synced from the server.
 */
@Entity(tableName = "bookmark", indices = [Index(value = ["series_id"], unique = true)])
@Parcelize
@Serializable
data class BookmarkData(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = "created_at") @SerialName("created_at")
    val createdAt: String? = null,
    @ColumnInfo(name = "series_cover_image") @SerialName("series_cover_image")
    val seriesCoverImage: String?,
    @ColumnInfo(name = "series_id") @SerialName("series_id")
    val seriesId: String,
    @ColumnInfo(name = "series_title") @SerialName("series_title")
    val seriesTitle: String?,
    @ColumnInfo(name = "updated_at") @SerialName("updated_at")
    val updatedAt: String? = null,
    @ColumnInfo(name = "use_notify") @SerialName("use_notify")
    val useNotify: Int?,
    @ColumnInfo(name = "update_num") @SerialName("update_num")
    val updateNum: Int? = null,
    @ColumnInfo(name = "update_ts") @SerialName("update_ts")
    val updateTs: Int? = null,
    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json")
    val attributesJson: String? = null,
) : Parcelable
