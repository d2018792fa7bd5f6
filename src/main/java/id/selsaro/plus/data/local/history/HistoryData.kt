/*
 * Represents one row of the Room table "history", with at most one row per series, since series_id
 * is uniquely indexed. Each row holds the series details, the last chapter opened with its page
 * position, and a JSON list of chapter markers. The same fields serialize under snake_case names
 * and the class is Parcelable. readerHeads and chapterMarker are computed on every read.
 * applyChapterMarker rewrites the marker JSON in memory only, so the caller must still persist the
 * row.
 */
package id.selsaro.plus.data.local.history

import android.os.Parcelable
import id.selsaro.plus.data.model.ChapterMarker
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.utils.Extension
import kotlinx.parcelize.Parcelize
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Leaving id null lets Room assign it on insert.
 */
@Parcelize
@Entity(tableName = "history", indices = [Index(value = ["series_id"], unique = true)])
@Serializable
data class HistoryData (
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "chapter_marker_data_json") @SerialName("chapter_marker_data_json") var chapterMarkerDataJson: String?,
    @ColumnInfo(name = "series_cover_image") @SerialName("series_cover_image") var seriesCoverImage: String?,
    @ColumnInfo(name = "series_id") @SerialName("series_id") var seriesId: String,
    @ColumnInfo(name = "series_title") @SerialName("series_title") var seriesTitle: String,
    @ColumnInfo(name = "series_type") @SerialName("series_type") var seriesType: String?,
    @ColumnInfo(name = "series_genre") @SerialName("series_genre") var seriesGenre: String?,
    @ColumnInfo(name = "chapter_id") @SerialName("chapter_id") val chapterId: String,
    @ColumnInfo(name = "chapter_name") @SerialName("chapter_name") val chapterName: String?,
    @ColumnInfo(name = "page_total") @SerialName("page_total") val pageTotal: Int?,
    @ColumnInfo(name = "page_last_view") @SerialName("page_last_view") val pageLastView: Int?,
    @ColumnInfo(name = "update_ts") @SerialName("update_ts") val updateTs: Int? = 0,
    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json") var attributesJson: String? = null
) : Parcelable {
    /**
     * Builds a new ReaderHeads on each access, so changes to the var fields show up immediately.
     */
    val readerHeads: ReaderHeads get() = ReaderHeads(
        chapterId = this.chapterId,
        chapterName = this.chapterName,
        seriesCoverImage = this.seriesCoverImage,
        seriesGenre = this.seriesGenre,
        seriesId = this.seriesId,
        seriesTitle = this.seriesTitle,
        seriesType = this.seriesType
    )

    // Missing or unparsable marker JSON yields an empty list.
    val chapterMarker: List<ChapterMarker> get() {
        return try {
            Extension.json.decodeFromString(
                ListSerializer(ChapterMarker.serializer()),
                this.chapterMarkerDataJson.orEmpty()
            )
        }catch (e: Throwable){
            listOf()
        }
    }

    /**
     * Works as an upsert keyed by chapterId, and the added marker always ends up last: applying B'
     * to [A, B, C] gives [A, C, B'].
     */
    fun applyChapterMarker(data: ChapterMarker): String {
        val items = mutableListOf<ChapterMarker>()
        // Starts from a freshly decoded copy, so a corrupt stored JSON is replaced by a list
        // holding only the new marker.
        items.addAll(this.chapterMarker)
        val itemIndex = items.indexOfFirst {
            it.chapterId == data.chapterId
        }
        if(itemIndex >= 0) {
            items.removeAt(itemIndex)
        }
        items.add(data)
        val stringJson = Json.encodeToString( ListSerializer(ChapterMarker.serializer()), items)
        // Updating the field here means later chapterMarker reads see the new list.
        this.chapterMarkerDataJson = stringJson
        return stringJson
    }
}
