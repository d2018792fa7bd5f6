/*
 * Shows a text-entry dialog and hands the entered text to onConfirmClick. Callers set the public
 * properties before show(). On every onStart, invalidateView rebuilds the title, input, buttons,
 * listeners and layout from those properties, so changes made while the dialog is hidden apply on
 * the next show. Confirm stays blocked while the input is empty. The noCancelAction flag switches
 * between a two-button and a one-button layout.
 */
package id.selsaro.plus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.Window
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import id.selsaro.plus.R
import id.selsaro.plus.databinding.DialogInputBinding
import id.selsaro.plus.utils.Extension.clearErrorOnTyping
import id.selsaro.plus.utils.Extension.empty
import id.selsaro.plus.utils.Extension.openIme
import id.selsaro.plus.utils.Extension.then

class DialogInput(private val activity: Activity) : Dialog(activity) {
    /**
     * Inflated with the activity's inflater; init installs its root as the dialog content.
     */
    private val binding: DialogInputBinding = DialogInputBinding.inflate(activity.layoutInflater)

    var onConfirmClick: ((content: String) -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null
    var titleText: String = ""
    var inputText: String = ""
    var inputHint: String = ""
    var confirmText: String = ""
    var cancelText: String = ""
    /**
     * Applied through setCancelable in invalidateView, replacing the true set in init; it governs
     * both the back key and touches outside.
     */
    var isDismissOutside: Boolean = true
    var isDismissAfterConfirm: Boolean = true
    var noCancelAction: Boolean = false
    var isMultiline: Boolean = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Runs on each start, so text typed before a dismiss is overwritten by inputText when the
     * dialog is shown again.
     */
    private fun invalidateView() {
        binding.tvTitle.text = titleText
        binding.edLayoutInput.error = null
        binding.edLayoutInput.clearErrorOnTyping()
        binding.edLayoutInput.hint = inputHint.ifEmpty { context.getString(R.string.insert_here) }
        if (inputText.isNotEmpty()) binding.edInput.setText(inputText) else binding.edInput.empty()
        binding.edInput.inputType =
            isMultiline.then { InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE }
                ?: InputType.TYPE_CLASS_TEXT
        // Multiline entry asks for a four-line minimum height, single-line entry for one.
        binding.edInput.minLines = isMultiline.then { 4 } ?: 1
        activity.openIme(binding.edInput, window)
        binding.tvConfirm.text = confirmText.ifEmpty { context.getString(R.string.ok) }
        binding.tvCancel.text = cancelText.ifEmpty { context.getString(R.string.dialog_cancel) }
        binding.tvConfirm.setOnClickListener {
            val content: String = binding.edInput.text.toString()
            if (content.isEmpty()) {
                binding.edLayoutInput.error = context.getString(R.string.error_input_empty)
            } else {
                // With isDismissAfterConfirm, dismiss runs before the callback, so the callback may
                // show another dialog. An empty entry keeps the dialog open and shows an error
                // instead.
                if (isDismissAfterConfirm) dismiss()
                onConfirmClick?.invoke(content)
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClick?.invoke()
        }
        setCancelable(isDismissOutside)
        binding.tvCancel.isVisible = !noCancelAction
        binding.tvCancel.isEnabled = !noCancelAction

        binding.divider.isGone = noCancelAction

        (binding.tvConfirm.layoutParams as RelativeLayout.LayoutParams).apply {
            // Without a cancel button, confirm is anchored to the parent's start edge; otherwise
            // the rule is removed so it sits beside cancel. Reassigning layoutParams makes the
            // change take effect.
            if (noCancelAction) {
                addRule(RelativeLayout.ALIGN_PARENT_START)
            } else {
                removeRule(RelativeLayout.ALIGN_PARENT_START)
            }
            binding.tvConfirm.layoutParams = this
        }

        (binding.container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Height follows width: for a 400px-wide container, 1:0.85 gives 340px when multiline
            // and 1:0.75 gives 300px otherwise.
            dimensionRatio = isMultiline.then { "H, 1:0.85" } ?: "H, 1:0.75"
            binding.container.layoutParams = this
        }
    }

    override fun onStart() {
        super.onStart()
        invalidateView()
    }
}
