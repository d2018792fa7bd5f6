/*
 * Shows a bottom sheet dialog listing report types for one piece of content and turns the user's
 * choice into a ReportAddRequest handed to onItemClick. setData loads the content ids, optional
 * title and type list, and resets the form before showing. Picking a plain type submits at once. A
 * type needing an email or message swaps the list for an input form whose submit button validates
 * first. Every successful submit fires the callback and then dismisses the dialog.
 */
package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.model.ReportType
import id.selsaro.plus.databinding.SheetReportBinding
import id.selsaro.plus.ui.adapter.ReportSelectionAdapter
import id.selsaro.plus.utils.Extension.clearError
import id.selsaro.plus.utils.Extension.clearErrorOnTyping
import id.selsaro.plus.utils.Extension.showError

class SheetReport(
    val activity: Activity,
    val onItemClick: (ReportAddRequest) -> Unit
) : BottomSheetDialog(activity) {

    /**
     * Set by setData and read in submitReport; null ids are sent as empty strings, while the title
     * is passed as it stands.
     */
    private var contentId: String? = null
    private var hashId: String? = null
    private var reportTitle: String? = null
    private val binding = SheetReportBinding.inflate(activity.layoutInflater)
    private var behavior: BottomSheetBehavior<ViewGroup>? = null
    private var reportSelectionAdapter: ReportSelectionAdapter? = null

    init {
        setContentView(binding.root)
        // The root gets its sheet parent only after setContentView, so this must follow it; if the
        // parent is not a ViewGroup, behavior stays null and every state change is skipped.
        behavior = (binding.root.parent as? ViewGroup)?.let {
            BottomSheetBehavior.from(it)
        }
        setOnShowListener {
            // Runs on each show and gives the Material bottom sheet container the app's sheet
            // background.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.drawable.bg_sheet_body)
        }

        reportSelectionAdapter = ReportSelectionAdapter { data ->
            when {
                // Types that need an email or message open the extra input form first
                data.isEmail || data.isMessage -> {
                    // The listener is replaced on each pick, so the button always submits the most
                    // recently chosen type.
                    binding.btnSubmit.setOnClickListener { submitReport(data) }
                    binding.edLayoutEmail.isVisible = data.isEmail
                    binding.rvReport.isVisible = false
                    binding.llAdvanced.isVisible = true
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> submitReport(data)
            }
        }
    }

    /**
     * Checks run in order, email first and then message; the first failure shows its error and
     * returns without calling back or dismissing. Example: message "hello" (5 chars) fails the
     * minimum of 8, while "too short" (9 chars) passes.
     */
    private fun submitReport(data: ReportType) {
        val email = binding.edEmail.text.toString()
        val message = binding.edMessage.text.toString()

        if (data.isEmail && email.isEmpty()) {
            binding.edLayoutEmail.showError(context.getString(R.string.error_input_empty))
            return
        }

        if (data.isMessage && message.length < 8) {
            binding.edLayoutMessage.showError(context.getString(R.string.error_input_minimum, "8"))
            return
        }

        val request = ReportAddRequest(
            contentId = contentId.orEmpty(),
            hashId = hashId.orEmpty(),
            type = data.type,
            email = email,
            title = reportTitle,
            message = message
        )
        onItemClick.invoke(request)
        dismiss()
    }

    /**
     * The triple holds (contentId, hashId, report types); fields and errors are cleared and the
     * list view restored, so a reused dialog starts fresh.
     */
    fun setData(data: Triple<String, String, List<ReportType>>, title: String? = null) {
        reportTitle = title
        contentId = data.first
        hashId = data.second

        binding.edEmail.setText(null)
        binding.edMessage.setText(null)
        binding.edLayoutEmail.clearError()
        binding.edLayoutMessage.clearError()
        binding.llAdvanced.isVisible = false
        binding.rvReport.isVisible = true

        // The adapter is created in init, so it is already set by the time setData can be called.
        reportSelectionAdapter?.setData(data.third)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvReport.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvReport.adapter = reportSelectionAdapter
        binding.rvReport.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list has scrolled away from its top, so
                // the divider is hidden only at the top.
                val isNotTop = recyclerView.canScrollVertically(-1)
                binding.divider.isInvisible = !isNotTop
            }
        })

        binding.edLayoutEmail.clearErrorOnTyping()
        binding.edLayoutMessage.clearErrorOnTyping()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        behavior?.apply {
            skipCollapsed = true
            // Opens at 55% of the height; skipCollapsed makes dragging down hide the sheet instead
            // of stopping at the collapsed state.
            halfExpandedRatio = 0.55F
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
