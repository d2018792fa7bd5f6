/*
 * Runs searches in the view model's coroutine scope and publishes each one's progress on a shared
 * flow: a Loading result, then the repository's result.
 */
package id.selsaro.plus.ui.component.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.state.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: SearchRepository,
) : ViewModel() {

    /**
     * No replay or buffer, so a collector subscribing after an emission misses it, and an emission
     * with no subscribers is dropped.
     */
    private val _searchResponse = MutableSharedFlow<ApiResult<ContentNewsResponse>>()
    val searchResponse: SharedFlow<ApiResult<ContentNewsResponse>> =
        _searchResponse.asSharedFlow()

    fun search(query: String, page: Int? = null) {
        viewModelScope.launch {
            // Each call launches a separate coroutine, so overlapping searches can interleave
            // their emissions.
            _searchResponse.emit(ApiResult.Loading())
            val response = repository.search(query, page)
            withContext(Dispatchers.Main) {
                _searchResponse.emit(response)
            }
        }
    }
}
