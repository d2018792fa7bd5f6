/*
 * Shows a loading dialog with a title and message that the user cannot dismiss. onStart fills both
 * from the properties, falling back to string resources when they are empty.
 */
package id.selsaro.plus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import id.selsaro.plus.R
import id.selsaro.plus.databinding.DialogLoadingBinding

class DialogLoading(activity: Activity) : Dialog(activity) {
    private val binding: DialogLoadingBinding = DialogLoadingBinding.inflate(activity.layoutInflater)

    var titleText: String = ""
    var messageText: String = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back key and outside touches do not close it, so the caller must call dismiss itself.
        setCancelable(false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun invalidateView() {
        binding.tvTitle.text = titleText.ifEmpty { context.getString(R.string.title_dialog_loading) }
        binding.tvMessage.text = messageText.ifEmpty { context.getString(R.string.message_dialog_loading) }
    }

    override fun onStart() {
        super.onStart()
        invalidateView()
    }
}
