/*
 * Removes the error shown on an EditText as soon as its text is edited, so a field flagged as
 * invalid stops showing the message.
 */
package id.selsaro.plus.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ClearEditTextErrorWatcher(private val editText: EditText): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The check skips setting the error again when none is shown.
        if (editText.error != null) {
            editText.error = null
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
