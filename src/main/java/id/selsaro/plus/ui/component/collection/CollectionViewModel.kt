/*
 * ViewModel that Hilt builds with an injected CollectionRepository; it declares no state or
 * methods.
 */
package id.selsaro.plus.ui.component.collection

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CollectionViewModel @Inject constructor(
    private val repository: CollectionRepository
) : ViewModel()
