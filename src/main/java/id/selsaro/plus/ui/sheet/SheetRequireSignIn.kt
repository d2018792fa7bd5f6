/*
 * Shows a bottom sheet asking the user to sign in; its button starts SignInActivity and dismisses
 * the sheet. The behavior is taken from the root's parent after setContentView, and each start
 * opens the sheet fully expanded with the collapsed state skipped.
 */
package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.databinding.SheetRequireSignInBinding
import id.selsaro.plus.ui.component.sign_in.SignInActivity

class SheetRequireSignIn(val activity: Activity) : BottomSheetDialog(activity) {

    private val binding = SheetRequireSignInBinding.inflate(activity.layoutInflater)
    private var behavior: BottomSheetBehavior<ViewGroup>? = null

    init {
        setContentView(binding.root)
        behavior = (binding.root.parent as? ViewGroup)?.let {
            BottomSheetBehavior.from(it)
        }
        setOnShowListener {
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.drawable.bg_sheet_body)
        }
    }

    private fun adaptView() = with(binding) {
        // Wired in onCreate, so the listener exists before the sheet is first shown.
        btnSignIn.setOnClickListener {
            context.startActivity(Intent(context, SignInActivity::class.java))
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adaptView()
    }

    override fun onStart() {
        super.onStart()
        behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


}
