/*
 * Pre-fetches a Play in-app review request and hands each result out once. preWarmReview starts
 * the request in the view model scope, obtainReviewInfo returns it only if it has already
 * finished, and notifyAskedForReview stops any later pre-warm.
 */
package id.selsaro.plus.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ReviewViewModel(private val reviewManager: ReviewManager) : ViewModel() {

    private var reviewInfo: Deferred<ReviewInfo>? = null

    var alreadyAskedForReview = false

    fun preWarmReview() {
        // A request that is still pending or not yet taken is reused rather than started again.
        if (alreadyAskedForReview || reviewInfo != null) return
        reviewInfo = viewModelScope.async {
            reviewManager.requestReview()
        }
    }

    /**
     * Switches to the main thread so the field is only read and cleared there, and returns null
     * instead of waiting while the request is still running or was cancelled.
     */
    suspend fun obtainReviewInfo(): ReviewInfo? = withContext(Dispatchers.Main.immediate) {
        return@withContext if (reviewInfo?.isCompleted == true && reviewInfo?.isCancelled == false) {
            return@withContext reviewInfo?.getCompleted().apply {
                reviewInfo = null
            }
        } else null
    }

    fun notifyAskedForReview() {
        alreadyAskedForReview = true
    }
}
