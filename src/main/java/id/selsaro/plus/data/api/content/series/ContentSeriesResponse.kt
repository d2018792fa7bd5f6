package id.selsaro.plus.data.api.content.series

import id.selsaro.plus.data.api.content.model.ContentRelated
import id.selsaro.plus.data.api.content.model.ContentSeries
import id.selsaro.plus.data.api.content.model.TextChapter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series page: the series, its chapter list and related series.
 */
@Serializable
data class ContentSeriesResponse(
    val success: Boolean? = null,
    @SerialName("data") val contentSeries: ContentSeries,
    val chapters: List<TextChapter>? = null,
    val related: List<ContentRelated>? = null,
) {
    /**
     * The chapters in the order the server lists them (newest first); an absent list is empty.
     */
    fun extract(): List<TextChapter> = chapters.orEmpty()
}
