/*
 * A Material bottom sheet that lists collection rows in a CollectionChooserAdapter and reports
 * each user action through the one onAction callback, as a Pair of ActionType and payload. The
 * caller fills the rows with setData, which also switches between the list and the empty message.
 * The sheet opens fully expanded and skips the collapsed state.
 */
package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.data.local.collection.CollectionCheck
import id.selsaro.plus.databinding.SheetCollectionChooserBinding
import id.selsaro.plus.ui.adapter.CollectionChooserAdapter
import id.selsaro.plus.ui.dialog.DialogInput

/**
 * Bottom sheet that puts a series into the user's collections. "Add" asks for a new collection
 * name (ADD with the name); closing the sheet hands back every collection with its checked flag
 * (SAVE with the list and whether the series is in any collection now).
 */
class SheetCollectionChooser(
    val activity: Activity,
    val onAction: (Pair<ActionType, Any?>) -> Unit
) : BottomSheetDialog(activity) {

    companion object {
        enum class ActionType {
            ADD, SAVE
        }
    }

    private val binding = SheetCollectionChooserBinding.inflate(activity.layoutInflater)
    private val chooserAdapter = CollectionChooserAdapter()
    /**
     * Stays null when the content root has no ViewGroup parent; every use goes through ?., so the
     * sheet then keeps its default states.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    init {
        setContentView(binding.root)
        // BottomSheetDialog puts the content inside its design_bottom_sheet frame, so this parent
        // is the view the behavior is attached to.
        val parent = binding.root.parent as? ViewGroup
        parent?.let { behavior = BottomSheetBehavior.from(it) }

        setOnShowListener {
            // Looked up on each show: the frame that holds the content gets the app's sheet
            // background.
            val body = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            body?.setBackgroundResource(R.drawable.bg_sheet_body)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvCollectionChooser.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCollectionChooser.adapter = chooserAdapter
        binding.ivClose.setOnClickListener { save() }
        // Back, a swipe down or a tap outside closes the sheet with the ticks handed back as well.
        setOnCancelListener { save() }
        binding.tvAdd.setOnClickListener { openAddDialog() }
        binding.llEmpty.tvMessage.text = activity.getString(R.string.empty_collection_message)
        renderEmpty()
    }

    override fun onStart() {
        super.onStart()
        // With skipCollapsed, a swipe down goes from expanded straight to hidden, and hiding
        // cancels the dialog, which saves.
        behavior?.skipCollapsed = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setData(list: List<CollectionCheck>) {
        chooserAdapter.setData(list)
        renderEmpty()
    }

    private fun renderEmpty() {
        // The list and the divider always hide together and show opposite to the empty message.
        val isEmpty = chooserAdapter.itemCount == 0
        binding.llEmpty.root.isVisible = isEmpty
        binding.rvCollectionChooser.isVisible = !isEmpty
        binding.divider.isVisible = !isEmpty
    }

    private fun save() {
        // Payload example: rows checked 0, 1, 0 give (rows, true); all rows at 0, or no rows, give
        // (rows, false).
        val list = chooserAdapter.dataChecked.toList()
        onAction(ActionType.SAVE to (list to list.any { it.checked == 1 }))
    }

    private fun openAddDialog() {
        DialogInput(activity).apply {
            titleText = activity.getString(R.string.collection)
            inputHint = activity.getString(R.string.collection_name)
            confirmText = activity.getString(R.string.save)
            // A blank or whitespace-only name sends nothing; any other name goes out as typed,
            // untrimmed.
            onConfirmClick = { name ->
                if (name.isNotBlank()) onAction(ActionType.ADD to name)
            }
        }.show()
    }
}
