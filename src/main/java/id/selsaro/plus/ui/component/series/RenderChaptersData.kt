package id.selsaro.plus.ui.component.series

import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SeriesActivity.renderChaptersData(
    data: ContentSeriesResponse,
    onComplete: (ContentSeriesResponse, Int) -> Unit
) {
    // Reversal happens off the main thread; the sheet and the previews share this reversed list.
    val chapterList = withContext(Dispatchers.IO) {
        data.extract().reversed()
    }

    withContext(Dispatchers.Main) {
        // Downloads without a state are treated as state 1
        val downloadStateMap = downloads.associate { it.chapterId to (it.state ?: 1) }
        renderChapterPreviews(chapterList)
        // Download states are set before the chapter data.
        sheetChapter.setDownloads(downloadStateMap)
        sheetChapter.setData(chapterList)
        genreAdapter.setData(data.contentSeries.rawGenreList ?: emptyList())
        spoilerAdapter.setData(data.contentSeries.previews ?: emptyList())
        // Called after all views are updated, with the count of chapters rendered.
        onComplete(data, chapterList.size)
    }
}
