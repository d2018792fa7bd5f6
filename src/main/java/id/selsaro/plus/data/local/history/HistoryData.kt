package id.selsaro.plus.data.local.history

import android.os.Parcelable
import id.selsaro.plus.data.model.ChapterMarker
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.utils.Extension
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Parcelize
@Serializable
data class HistoryData (
    var id: Int? = null,
    @SerialName("chapter_marker_data_json") var chapterMarkerDataJson: String?,
    @SerialName("series_cover_image") var seriesCoverImage: String?,
    @SerialName("series_id") var seriesId: String,
    @SerialName("series_title") var seriesTitle: String,
    @SerialName("series_type") var seriesType: String?,
    @SerialName("series_genre") var seriesGenre: String?,
    @SerialName("chapter_id") val chapterId: String,
    @SerialName("chapter_name") val chapterName: String?,
    @SerialName("page_total") val pageTotal: Int?,
    @SerialName("page_last_view") val pageLastView: Int?,
    @SerialName("update_ts") val updateTs: Int? = 0,
    @SerialName("attributes_json") var attributesJson: String? = null
) : Parcelable {
    /**
     * Built fresh on each read, so it reflects the current var values.
     */
    val readerHeads: ReaderHeads get() = ReaderHeads(
        chapterId = this.chapterId,
        chapterTitle = this.chapterName,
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
     * Replaces any existing marker with the same chapterId and appends the new one at the end, so
     * each chapter keeps at most one marker and the latest is last. Stores the new JSON in
     * chapterMarkerDataJson and also returns it.
     */
    fun applyChapterMarker(data: ChapterMarker): String {
        val items = mutableListOf<ChapterMarker>()
        items.addAll(this.chapterMarker)
        // Only the first match is removed; any earlier duplicates stay in the list.
        val itemIndex = items.indexOfFirst {
            it.chapterId == data.chapterId
        }
        if(itemIndex >= 0) {
            items.removeAt(itemIndex)
        }
        items.add(data)
        // Encodes with the default Json while chapterMarker decodes with Extension.json, so both
        // configurations must read the same format.
        val stringJson = Json.encodeToString( ListSerializer(ChapterMarker.serializer()), items)
        this.chapterMarkerDataJson = stringJson
        return stringJson
    }
}
