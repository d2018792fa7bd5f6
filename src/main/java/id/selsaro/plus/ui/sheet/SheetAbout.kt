package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.databinding.SheetAboutBinding
import id.selsaro.plus.utils.Extension
import java.util.Calendar

class SheetAbout(val activity: Activity): BottomSheetDialog(activity) {

    /**
     * Stays null when the root has no ViewGroup parent; each later use goes through ?., so the
     * sheet then keeps its default behavior.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    private val binding = SheetAboutBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        // setContentView places the root inside the dialog's sheet container, so its parent is the
        // view that carries the behavior.
        val parent = binding.root.parent as? ViewGroup
        parent?.let { behavior = BottomSheetBehavior.from(it) }

        setOnShowListener {
            // The container exists only once the dialog is built, so its background is replaced
            // when the sheet shows.
            val body = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            body?.setBackgroundResource(R.drawable.bg_sheet_body)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appName = activity.getString(R.string.app_name)
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        binding.tvAppName.text = activity.getString(R.string.copyright_rights, appName, year)
        Extension.justify(binding.tvAboutText)


        binding.tvVersion.text = activity.getString(R.string.app_version, "2.3.0")
    }

    override fun onStart() {
        super.onStart()
        behavior?.skipCollapsed = true
        // At 0.70 the half-expanded state fills 70% of the parent's height.
        behavior?.halfExpandedRatio = 0.70f
        behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
