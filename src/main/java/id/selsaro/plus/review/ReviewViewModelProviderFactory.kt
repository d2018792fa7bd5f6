/*
 * Creates view models by reflection, calling the requested class's public constructor that takes
 * one ReviewManager and passing it the held manager.
 */
package id.selsaro.plus.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.play.core.review.ReviewManager

class ReviewViewModelProviderFactory(
    private val manager: ReviewManager,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(ReviewManager::class.java)
            .newInstance(manager)
    }
}
