/*
 * Extracts the reader images from a successful chapter response on the IO dispatcher and suspends
 * the caller until done; a non-Success result throws ClassCastException.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.model.ReaderImages
import id.selsaro.plus.data.state.ApiResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiResult<ContentChapterResponse>.extractChapterImages(): ReaderImages =
    withContext(Dispatchers.IO) { (this@extractChapterImages as ApiResult.Success).response.extract() }
