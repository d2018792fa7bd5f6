/*
 * Passes requests straight through with no caching or mapping: bookmarks come from the local
 * BookmarkDao as a Flow, and news and favorites come from ApiService wrapped in ApiResult.
 */
package id.selsaro.plus.ui.component.main.news

import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.local.bookmark.BookmarkDao
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NewsRepository @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val apiService: ApiService
) {

    /**
     * With the defaults, the first 10 bookmark rows are requested; the Flow type comes straight
     * from the DAO.
     */
    fun getBookmarkList(limit: Int = 10, offset: Int = 0): Flow<List<BookmarkData>> {
        return bookmarkDao.getList(limit, offset)
    }

    suspend fun getContentNews(props: NewsProps, page: Int? = null): ApiResult<ContentNewsResponse> {
        return apiService.getContentNews(props, page)
    }

    /**
     * A null page is passed on unchanged, leaving the page choice to ApiService.
     */
    suspend fun getContentFavorites(seriesIds: List<String>, page: Int? = null): ApiResult<ContentNewsResponse> {
        return apiService.getContentFavorites(seriesIds, page)
    }

}
