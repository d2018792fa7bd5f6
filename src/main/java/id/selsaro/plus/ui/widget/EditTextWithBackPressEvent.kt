/*
 * Edit text that runs a registered callback when the back key is released while the soft keyboard
 * is open.
 */
package id.selsaro.plus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class EditTextWithBackPressEvent(context: Context, attributes: AttributeSet) :
    AppCompatEditText(context, attributes) {

    private var callable: (() -> Unit)? = null

    fun setOnBackPressed(callable: () -> Unit) {
        this.callable = callable
    }

    /**
     * Pre-IME handling sees the key before the keyboard does, so the keyboard still reports as
     * visible here. Returning false for both the press and the release lets the back key go on to
     * close the keyboard as usual.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                // notify the listener only while the keyboard is showing
                val isImeVisible = ViewCompat.getRootWindowInsets(this.rootView)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                if (isImeVisible) {
                    callable?.let { it() }
                }
            }
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
