/*
 * Applies a successful chapter response to the reader screen on the main thread. It tints the
 * previous and next menu icons by whether those chapters exist. On the first load it builds the
 * viewer and jumps to the page saved in history; later, it reloads the images when there is no
 * offline source or the chapter changed. It then asks the view model for the chapter preview and
 * hides the progress overlay.
 */
package id.selsaro.plus.ui.component.reader

import android.content.res.ColorStateList
import android.view.View

import androidx.core.widget.ImageViewCompat

import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.ui.viewer.webtoon.WebtoonViewer
import id.selsaro.plus.utils.Extension

internal fun ApiResult<ContentChapterResponse>.applyChapterResponse(activity: ReaderActivity) {
    // Callers must pass only a Success; any other ApiResult makes this cast throw
    // ClassCastException.
    val response = (this as ApiResult.Success).response
    val colorState = Extension.getColorFromAttr(activity, R.attr.mono)
    val greyColorState = Extension.getColorFromAttr(activity, R.attr.greyMedDarkColor)
    val nextChapterId = response.nextChapter()
    val prevChapterId = response.previousChapter()
    // A chapter id that is present gives the mono colour, and null gives grey, so a missing
    // neighbour shows as a dimmed icon.
    val menu4ColorState =
        ColorStateList.valueOf(prevChapterId?.let { colorState } ?: greyColorState)
    val menu5ColorState =
        ColorStateList.valueOf(nextChapterId?.let { colorState } ?: greyColorState)
    val chapterId = response.lateExtract().chapterId.toString()
    ImageViewCompat.setImageTintList(activity.binding.layoutReaderMenu.ivMenu4, menu4ColorState)
    ImageViewCompat.setImageTintList(activity.binding.layoutReaderMenu.ivMenu5, menu5ColorState)
    if (activity.viewer == null) {
        activity.switchReadMode()
        activity.onBookmark(activity.bookmarkData)
        // With no history entry for this chapter, lastPage is 0 and the viewer stays on its first
        // page.
        val lastPage = activity.histories?.chapterMarker
            ?.find { it.chapterId == activity.readerHeads.chapterId }
            ?.pageLastView ?: 0
        if (lastPage > 0) {
            activity.viewer?.moveToPage(lastPage)
        }
    } else if (activity.offlineSource.isEmpty() || activity.readerHeads.chapterId != chapterId) {
        activity.viewer?.setItems(activity.renderReaderImages())
        activity.applyHistory()
    }
    activity.viewModel.getPreviewChapter(activity.readerHeads.seriesId, chapterId)
    activity.binding.llProgressWait.visibility = View.GONE
    (activity.viewer as? WebtoonViewer)?.isLoading = false
}
