/*
 * Exposes content requests from ContentRepository to the UI as one hot SharedFlow per kind of
 * request. Each get method launches a coroutine in viewModelScope that first emits
 * ApiResult.Loading and then emits whatever ApiResult the repository returns, so a collector sees
 * a loading state followed by the outcome. The flows keep no replay, so a screen must already be
 * collecting before it calls the matching get method, or the emissions are lost. Calls run
 * independently and none cancels an earlier one, so overlapping calls on the same flow can deliver
 * their results in either order.
 */
package id.selsaro.plus.ui.component.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.genres.ContentGenresResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no cached results: every value exists only as an emission on its flow, and any request
 * still running is cancelled with viewModelScope when the ViewModel is cleared.
 */
class ContentViewModel @Inject constructor(
    private val repository: ContentRepository
) : ViewModel() {

    // Get Content Index
    private val _contentIndexResponse =
        MutableSharedFlow<ApiResult<ContentIndexResponse>>()

    /**
     * Built with default settings, so there is no replay and no extra buffer: emit suspends until
     * every current subscriber has taken the value, and with no subscriber the value is simply
     * dropped. A collector that starts after a response went out never sees it.
     */
    val contentIndexResponse: SharedFlow<ApiResult<ContentIndexResponse>> =
        _contentIndexResponse.asSharedFlow()

    fun getContentIndex() {
        viewModelScope.launch {
            // Loading is sent before the repository call so the UI can show progress; because emit
            // waits for slow collectors, the request only starts once every subscriber has
            // received the loading state.
            _contentIndexResponse.emit(ApiResult.Loading())
            val response = repository.getContentIndex()
            // viewModelScope already runs on Dispatchers.Main.immediate, so this switch keeps the
            // result emission on the main thread rather than moving it elsewhere.
            withContext(Dispatchers.Main) {
                _contentIndexResponse.emit(response)
            }
        }
    }

    // Get Content Series
    private val _contentSeriesResponse =
        MutableSharedFlow<ApiResult<ContentSeriesResponse>>()

    val contentSeriesResponse: SharedFlow<ApiResult<ContentSeriesResponse>> =
        _contentSeriesResponse.asSharedFlow()

    fun getContentSeries(seriesId: String) {
        viewModelScope.launch {
            _contentSeriesResponse.emit(ApiResult.Loading())
            val response = repository.getContentSeries(seriesId)
            withContext(Dispatchers.Main) {
                _contentSeriesResponse.emit(response)
            }
        }
    }

    // Get Content Chapter
    private val _contentChapterResponse =
        MutableSharedFlow<ApiResult<ContentChapterResponse>>()

    val contentChapterResponse: SharedFlow<ApiResult<ContentChapterResponse>> =
        _contentChapterResponse.asSharedFlow()

    fun getContentChapter(chapterId: String) {
        viewModelScope.launch {
            _contentChapterResponse.emit(ApiResult.Loading())
            val response = repository.getContentChapter(chapterId)
            withContext(Dispatchers.Main) {
                _contentChapterResponse.emit(response)
            }
        }
    }

    // Get Content Genres
    private val _contentGenresResponse =
        MutableSharedFlow<ApiResult<ContentGenresResponse>>()

    val contentGenresResponse: SharedFlow<ApiResult<ContentGenresResponse>> =
        _contentGenresResponse.asSharedFlow()

    fun getContentGenres() {
        viewModelScope.launch {
            _contentGenresResponse.emit(ApiResult.Loading())
            val response = repository.getContentGenres()
            withContext(Dispatchers.Main) {
                _contentGenresResponse.emit(response)
            }
        }
    }

    // Get Content Catalogue
    private val _contentCatalogueResponse =
        MutableSharedFlow<ApiResult<String>>()

    /**
     * The catalogue result is carried as a plain String rather than a parsed response type, so
     * collectors must interpret its contents themselves.
     */
    val contentCatalogueResponse: SharedFlow<ApiResult<String>> =
        _contentCatalogueResponse.asSharedFlow()

    fun getContentCatalogue() {
        viewModelScope.launch {
            _contentCatalogueResponse.emit(ApiResult.Loading())
            val response = repository.getContentCatalogue()
            withContext(Dispatchers.Main) {
                _contentCatalogueResponse.emit(response)
            }
        }
    }

    // Get Content News
    private val _contentNewsResponse =
        MutableSharedFlow<ApiResult<ContentNewsResponse>>()

    val contentNewsResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _contentNewsResponse.asSharedFlow()

    /**
     * props may be null and page defaults to null; both go to the repository unchanged, and the
     * repository decides what a null value means for the request.
     */
    fun getContentNews(props: NewsProps?, page: Int? = null) {
        viewModelScope.launch {
            _contentNewsResponse.emit(ApiResult.Loading())
            val response = repository.getContentNews(props, page)
            withContext(Dispatchers.Main) {
                _contentNewsResponse.emit(response)
            }
        }
    }

    // Get Content Search
    private val _contentSearchResponse =
        MutableSharedFlow<ApiResult<ContentNewsResponse>>()

    /**
     * Search, genre, status and favorites results share the ContentNewsResponse type, but each has
     * its own flow, so a screen collecting one never receives results meant for another.
     */
    val contentSearchResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _contentSearchResponse.asSharedFlow()

    fun getContentSearch(query: String, page: Int? = null) {
        viewModelScope.launch {
            _contentSearchResponse.emit(ApiResult.Loading())
            val response = repository.getContentSearch(query, page)
            withContext(Dispatchers.Main) {
                _contentSearchResponse.emit(response)
            }
        }
    }

    // Content By Genre
    private val _contentByGenreResponse =
        MutableSharedFlow<ApiResult<ContentNewsResponse>>()

    val contentByGenreResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _contentByGenreResponse.asSharedFlow()

    // Content By Status
    private val _contentByStatusResponse =
        MutableSharedFlow<ApiResult<ContentNewsResponse>>()

    val contentByStatusResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _contentByStatusResponse.asSharedFlow()

    // Get Content Favorites
    private val _contentFavoritesResponse =
        MutableSharedFlow<ApiResult<ContentNewsResponse>>()

    val contentFavoritesResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _contentFavoritesResponse.asSharedFlow()

    /**
     * The whole seriesIds list goes to the repository as one request with the optional page; an
     * empty list is passed through as is.
     */
    fun getContentFavorites(seriesIds: List<String>, page: Int? = null) {
        viewModelScope.launch {
            _contentFavoritesResponse.emit(ApiResult.Loading())
            val response = repository.getContentFavorites(seriesIds, page)
            withContext(Dispatchers.Main) {
                _contentFavoritesResponse.emit(response)
            }
        }
    }

}
