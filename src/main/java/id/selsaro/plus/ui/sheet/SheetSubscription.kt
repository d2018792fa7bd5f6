/*
 * Hosts PremiumFragment as a child inside a bottom sheet dialog fragment, passing it isLiveUpdate
 * and a scroll callback that toggles the sheet's divider. The sheet background and half-expanded
 * state are applied in the show listener, because the container view can only be found then. The
 * binding is valid only between onCreateView and onDestroyView. show first removes any fragment
 * already registered under the same tag.
 */
package id.selsaro.plus.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.selsaro.plus.R
import id.selsaro.plus.databinding.SheetSubscriptionBinding
import id.selsaro.plus.ui.component.premium.PremiumFragment

class SheetSubscription(private val isLiveUpdate: Boolean = false) : BottomSheetDialogFragment() {

    companion object {
        const val FRAGMENT_TAG = "PremiumFragment"
    }

    private var _binding: SheetSubscriptionBinding? = null
    /**
     * Throws if read outside the view lifecycle, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet_body)

            bottomSheet?.let {
                // Opens at 85% of the height; skipCollapsed makes dragging down hide the sheet
                // rather than collapse it.
                val behavior = BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true
                    halfExpandedRatio = 0.85F
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                // The local val shadows the field, so this.behavior is needed to store it.
                this.behavior = behavior
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Drop a previous instance shown under the same tag
        tag?.let {
            manager.findFragmentByTag(it)?.let { existingFragment ->
                manager.beginTransaction()
                    .remove(existingFragment)
                    .commit()
            }
        }

        // Adding an instance that is already added throws, so a repeat call on the same instance
        // is ignored.
        if (!this.isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // The callback gets the scrolled view; the divider is gone while that view sits at its top
        // and cannot scroll up.
        val premiumFragment = PremiumFragment(isLiveUpdate) { view ->
            val isNotTop = view.canScrollVertically(-1)
            binding.divider.isGone = !isNotTop
        }
        // Each onViewCreated adds a new PremiumFragment under FRAGMENT_TAG into fl_container.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_container, premiumFragment, FRAGMENT_TAG)
            .commit()

        childFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
            childFragmentManager.beginTransaction().show(it).commit()
        }
    }
}
