/*
 * Sets a view to its final height once a height animation finishes, and hides the view entirely
 * when that final height is zero.
 */
package id.selsaro.plus.utils

import android.animation.Animator
import android.view.View

class AnimateViewListener(private val view: View, private val targetHeight: Int): Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled Animator also reaches onAnimationEnd, so the target height is applied there
        // too.
        view.layoutParams.height = targetHeight
        if (targetHeight == 0) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
