/*
 * Shows a borderless confirmation dialog with a title, a message, confirm and cancel buttons and
 * an optional extra action. Callers set the public texts, flags and handlers, and onStart applies
 * them through invalidateView each time the dialog starts. Messages longer than 80 characters
 * switch the container to a taller ratio and give the message a smaller text appearance.
 */
package id.selsaro.plus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import id.selsaro.plus.R
import id.selsaro.plus.databinding.DialogConfirmBinding

class DialogConfirm(activity: Activity) : Dialog(activity) {

    private var isLongMessage = false
    private val binding = DialogConfirmBinding.inflate(activity.layoutInflater)
    var noCancelAction = false

    var onCancelClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null
    var onExtraClick: (() -> Unit)? = null
    var titleText: String = ""
    var messageText: String = ""
    var confirmText: String = ""
    var cancelText: String = ""
    var extraText: String = ""
    var isDismissOutside: Boolean = true
    var isDismissAfterConfirm: Boolean = true

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun invalidateView() {
        // The extra action row shows only when it has both a label and a handler, so an empty
        // label hides it even when a handler is set.
        val validExtraContent = extraText.isNotEmpty() && onExtraClick != null
        // An 81-character message counts as long, but an 80-character one does not.
        if (messageText.length > 80) isLongMessage = true

        binding.tvTitle.text = titleText
        binding.tvMessage.text = messageText
        binding.tvConfirm.text =
            if (confirmText.isNotEmpty()) confirmText else context.getString(R.string.dialog_confirm)
        binding.tvCancel.text =
            if (cancelText.isNotEmpty()) cancelText else context.getString(R.string.dialog_cancel)

        binding.llExtraAction.isVisible = validExtraContent
        if (validExtraContent) {
            binding.tvExtra.text = extraText
            // Tapping the extra action runs its handler without closing the dialog.
            binding.tvExtra.setOnClickListener { onExtraClick?.invoke() }
        }

        // Confirm always closes the dialog before running onConfirmClick.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            if (isDismissAfterConfirm) dismiss()
            onCancelClick?.invoke()
        }

        // A back press or an outside tap can cancel the dialog only when isDismissOutside is true
        // and the cancel button is shown.
        setCancelable(if (isDismissOutside && !noCancelAction) true else false)
        binding.tvCancel.isVisible = !noCancelAction
        binding.tvCancel.isEnabled = !noCancelAction
        binding.divider.isVisible = !noCancelAction

        val params = binding.tvConfirm.layoutParams as RelativeLayout.LayoutParams
        if (noCancelAction) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START)
        }
        binding.tvConfirm.layoutParams = params

        if (isLongMessage) {
            val params2 = binding.container.layoutParams as? ConstraintLayout.LayoutParams
            if (params2 != null) {
                params2.dimensionRatio = "H, 1:1.4"
                binding.container.layoutParams = params2
            }
            TextViewCompat.setTextAppearance(
                binding.tvMessage,
                androidx.appcompat.R.style.TextAppearance_AppCompat_Small
            )

            // The font is set after the text appearance so that the appearance's typeface does not
            // replace it.
            val font = ResourcesCompat.getFont(context, R.font.nunito_sans)
            binding.tvMessage.typeface = font
        }
    }

    override fun onStart() {
        super.onStart()
        invalidateView()
    }
}
