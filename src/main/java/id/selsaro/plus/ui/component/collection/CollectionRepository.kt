/*
 * Holds the injected ApiService for collection data; it declares no methods.
 */
package id.selsaro.plus.ui.component.collection

import id.selsaro.plus.remote.ApiService
import javax.inject.Inject

class CollectionRepository @Inject constructor(
    private val apiService: ApiService
)
