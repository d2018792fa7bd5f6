/*
 * Removes a TextInputLayout's error whenever its text changes, then runs an optional callback.
 */
package id.selsaro.plus.utils

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

class ClearTextInputErrorWatcher(private val layout: TextInputLayout, private val callback: (() -> Unit)?): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (layout.error != null) {
            layout.error = null
        }
        // This runs after every change, whether or not an error was removed; a null callback is
        // skipped.
        callback?.invoke()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
