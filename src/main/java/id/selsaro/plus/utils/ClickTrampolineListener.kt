/*
 * Holds back a click until an animation ends, then runs the handler with the clicked view and
 * makes the trampoline view clickable again.
 */
package id.selsaro.plus.utils

import android.view.View
import android.view.animation.Animation

class ClickTrampolineListener(private val onClick: (View) -> Unit, private val clickedView: View?, private val trampolineView: View): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // clickedView must be non-null by now, or this throws a NullPointerException.
        onClick.invoke(clickedView!!)
        trampolineView.isClickable = true
    }
}
