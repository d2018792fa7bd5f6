package id.selsaro.plus.ui.component.reader

/**
 * The series request is issued before the chapter fetch starts.
 */
internal fun ReaderActivity.loadSeriesAndChapter() {
    viewModel.getContentSeries(readerHeads.seriesId)
    getContentChapter()
}
