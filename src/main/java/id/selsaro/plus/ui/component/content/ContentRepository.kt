/*
 * Gives callers one injected entry point to the remote content endpoints. Each suspend method
 * passes its arguments unchanged to the matching ApiService call and returns that ApiResult as it
 * comes back, with no caching, mapping or state of its own.
 */
package id.selsaro.plus.ui.component.content

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.genres.ContentGenresResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService

import javax.inject.Inject

@Suppress("unused")
class ContentRepository @Inject constructor(
    private val apiService: ApiService,
) {

    suspend fun getContentIndex(): ApiResult<ContentIndexResponse> = apiService.getContentIndex()

    suspend fun getContentSeries(seriesId: String): ApiResult<ContentSeriesResponse> = apiService.getContentSeries(seriesId)

    suspend fun getContentChapter(chapterId: String): ApiResult<ContentChapterResponse> = apiService.getContentChapter(chapterId)

    suspend fun getContentGenres(): ApiResult<ContentGenresResponse> = apiService.getContentGenres()

    /**
     * The catalogue comes back as a plain String result, not as a parsed response type like the
     * other calls.
     */
    suspend fun getContentCatalogue(): ApiResult<String> = apiService.getContentCatalogue()

    /**
     * News, search and favorites share ContentNewsResponse; page defaults to null.
     */
    suspend fun getContentNews(props: NewsProps?, page: Int? = null): ApiResult<ContentNewsResponse> = apiService.getContentNews(props, page)

    suspend fun getContentSearch(query: String, page: Int? = null): ApiResult<ContentNewsResponse> = apiService.getContentSearch(query, page)

    /**
     * The id list goes to the service as given, so an empty list is not filtered out here.
     */
    suspend fun getContentFavorites(seriesIds: List<String>, page: Int? = null): ApiResult<ContentNewsResponse> = apiService.getContentFavorites(seriesIds, page)
}
