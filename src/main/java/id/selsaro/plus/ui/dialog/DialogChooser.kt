/*
 * Shows a titled, scrollable list of ChooserItem rows in a borderless dialog, with confirm and
 * cancel buttons below the list. Tapping a row passes that item to the constructor callback and
 * closes the dialog, while the buttons run the optional onConfirmClick and onCancelClick handlers.
 * Texts, flags and handlers are read only in invalidateView, which runs from onStart, so values
 * set before show() take effect when the dialog appears. The data setter, by contrast, pushes
 * items to the adapter straight away.
 */
package id.selsaro.plus.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.R
import id.selsaro.plus.data.model.ChooserItem
import id.selsaro.plus.databinding.DialogChooserBinding
import id.selsaro.plus.ui.adapter.ChooserAdapter

class DialogChooser(activity: Activity, private val onItemClick: (item: ChooserItem) -> Unit) :
    Dialog(activity) {

    /**
     * Becomes true once the list holds more than four items, and selects the taller container
     * ratio.
     */
    private var isLongMessage = false
    private var listItem: MutableList<ChooserItem> = mutableListOf()
    private val binding = DialogChooserBinding.inflate(activity.layoutInflater)
    private var chooserAdapter: ChooserAdapter? = null
    /**
     * When true, the cancel button and its divider are hidden and disabled, and confirm gets
     * ALIGN_PARENT_START.
     */
    var noCancelAction = false

    var onCancelClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null
    var titleText: String = ""
    var confirmText: String = ""
    var cancelText: String = ""
    var isDismissOutside: Boolean = true
    var isDismissAfterConfirm = true
    /**
     * Copies the items into listItem, which invalidateView counts, and hands them to the adapter.
     */
    var data: List<ChooserItem>
        get() = listItem
        set(value) {
            listItem.clear()
            listItem.addAll(value)

            chooserAdapter?.setData(value)
            // Scroll so the first selected item shows two rows below the top
            val selected = value.indexOfFirst { it.isSelected } - 2

            // Only lists of more than four items scroll. With no selected item, indexOfFirst gives
            // -1, so selected is -3 and nothing moves. A selected item at index 6 scrolls to
            // position 4.
            if (value.size > 4 && selected >= 0) binding.rvContent.scrollToPosition(selected)
        }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each row tap reports the item first, then closes the dialog.
        chooserAdapter = ChooserAdapter { item ->
            onItemClick.invoke(item)
            dismiss()
        }
        binding.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvContent.adapter = chooserAdapter
        // canScrollVertically(-1) is false only when the list sits at its top, so the top divider
        // shows only after the list has been scrolled away from its first row.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                binding.dividerTop.isInvisible = !canScrollVertically
            }
        })
    }

    /**
     * Pushes the current texts, flags and handlers into the views, and empty confirm or cancel
     * texts fall back to the string resources.
     */
    private fun invalidateView() {
        if (listItem.size > 4) isLongMessage = true

        binding.tvTitle.text = titleText
        binding.tvConfirm.text =
            if (confirmText.isNotEmpty()) confirmText else context.getString(R.string.dialog_confirm)
        binding.tvCancel.text =
            if (cancelText.isNotEmpty()) cancelText else context.getString(R.string.dialog_cancel)

        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            if (isDismissAfterConfirm) dismiss()
            onCancelClick?.invoke()
        }

        // With isDismissOutside false, neither a back press nor a tap outside cancels the dialog.
        setCancelable(if (isDismissOutside) true else false)
        binding.tvCancel.isVisible = !noCancelAction
        binding.tvCancel.isEnabled = !noCancelAction
        binding.divider.isVisible = !noCancelAction

        // ALIGN_PARENT_START is added only when cancel is hidden and removed otherwise, so showing
        // the dialog again with cancel enabled drops the rule.
        val params = binding.tvConfirm.layoutParams as RelativeLayout.LayoutParams
        if (noCancelAction) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START)
        }
        binding.tvConfirm.layoutParams = params

        val params2 = binding.container.layoutParams as? ConstraintLayout.LayoutParams
        if (params2 != null) {
            // Five items give 1:1.45 and four give 1:1.03. The safe cast means a container with
            // another kind of layout params keeps its size.
            params2.dimensionRatio = if (isLongMessage) "H, 1:1.45" else "H, 1:1.03"
            binding.container.layoutParams = params2
        }
    }

    override fun onStart() {
        super.onStart()
        invalidateView()
    }
}
