/*
 * Passes a search query and optional page straight to the API service, returning its ApiResult
 * unchanged with no caching or mapping.
 */
package id.selsaro.plus.ui.component.search

import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val apiService: ApiService,
) {

    suspend fun search(query: String, page: Int? = null): ApiResult<ContentNewsResponse> {
        return apiService.getContentSearch(query, page)
    }
}
