package id.selsaro.plus.ui.component.series

import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chapter list off the main thread and then updates only the
 * chapter previews.
 */
private suspend fun SeriesActivity.loadHistoryChapters(res: ContentSeriesResponse) {
    // The list is reversed before display, so previews show the chapters in the opposite order to
    // extract().
    val chapterList = withContext(Dispatchers.IO) {
        res.extract().reversed()
    }
    // Views are touched only on the main dispatcher.
    withContext(Dispatchers.Main) {
        renderChapterPreviews(chapterList)
    }
}
