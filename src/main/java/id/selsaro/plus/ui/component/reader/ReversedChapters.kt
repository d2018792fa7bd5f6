/*
 * Returns the series' extracted chapters in reverse order as a new list.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse

internal fun ContentSeriesResponse.reversedChapters(): List<TextChapter> = extract().reversed()
