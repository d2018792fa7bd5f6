package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse

/**
 * The chapter sheet is filled before the callback runs. A null callback is skipped.
 */
internal fun ReaderActivity.applyChapters(chapterList: List<TextChapter>, onComplete: ((ContentSeriesResponse) -> Unit)?, data: ContentSeriesResponse) {
    sheetChapter.setData(chapterList)
    onComplete?.invoke(data)
}
