/*
 * Exposes news and favorites results to the UI as shared flows, and bookmarks as LiveData, all
 * fetched through the injected repository. Each fetch launches in viewModelScope and emits
 * Loading, then the repository's result, on the same flow, so collectors see that pair per call.
 */
package id.selsaro.plus.ui.component.main.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NewsViewModel @Inject constructor(
  private val repository: NewsRepository
) : ViewModel() {

  /**
   * This flow has no replay or buffer, so a value reaches only collectors already subscribed.
   * Values emitted while nothing collects are dropped, and emit suspends until current collectors
   * take the value.
   */
  private val _contentNewsResponse: MutableSharedFlow<ApiResult<ContentNewsResponse>> = MutableSharedFlow()
  val contentNewsResponse: SharedFlow<ApiResult<ContentNewsResponse>> = _contentNewsResponse.asSharedFlow()

  internal val _contentFavoritesResponse: MutableSharedFlow<ApiResult<ContentNewsResponse>> = MutableSharedFlow()
  val contentFavoritesResponse: SharedFlow<ApiResult<ContentNewsResponse>> = _contentFavoritesResponse.asSharedFlow()

  fun getBookmarkList(
    limit: Int = 10,
    offset: Int = 0
  ): LiveData<List<BookmarkData>> {
    // Each call builds a new LiveData, and flowOn runs the repository flow upstream on the main
    // dispatcher.
    return repository.getBookmarkList(limit, offset)
      .flowOn(Dispatchers.Main)
      .asLiveData(viewModelScope.coroutineContext)
  }

  fun getContentNews(props: NewsProps, page: Int? = null) {
    viewModelScope.launch {
      _contentNewsResponse.emit(ApiResult.Loading())
      val response = repository.getContentNews(props, page)
      withContext(Dispatchers.Main) {
        _contentNewsResponse.emit(response)
      }
    }
  }

  /**
   * This follows getContentNews's sequence but publishes on the favorites flow.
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
