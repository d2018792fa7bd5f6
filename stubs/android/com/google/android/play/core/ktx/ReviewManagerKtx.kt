// Stand-in for the Play In-App Review Kotlin extension (com.google.android.play:review-ktx, not
// served here): requestReview suspends on the real ReviewManager.requestReviewFlow task.
package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReviewManager.requestReview(): ReviewInfo = suspendCancellableCoroutine { cont ->
    requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            cont.resume(task.result)
        } else {
            cont.resumeWithException(task.exception ?: IllegalStateException("Review request failed"))
        }
    }
}
