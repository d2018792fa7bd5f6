/*
 * Runs image extraction on the IO dispatcher, then switches to the main dispatcher to update the
 * reader activity's views from the same response.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.state.ApiResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiResult<ContentChapterResponse>.onContentChapterResponse(activity: ReaderActivity) {
    extractChapterImages()
    withContext(Dispatchers.Main) {
        applyChapterResponse(activity)
    }
}
