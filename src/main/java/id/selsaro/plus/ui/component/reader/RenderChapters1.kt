package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.content.series.ContentSeriesResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reversing runs on IO. The sheet update and the callback then run on Main.
 */
internal suspend fun ReaderActivity.renderChapters(data: ContentSeriesResponse, onComplete: ((ContentSeriesResponse) -> Unit)?) {
    val chapterList = withContext(Dispatchers.IO) {
        data.reversedChapters()
    }
    withContext(Dispatchers.Main) {
        applyChapters(chapterList, onComplete, data)
    }
}
