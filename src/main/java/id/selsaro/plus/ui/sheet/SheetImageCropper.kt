package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.databinding.SheetImageCropperBinding

/**
 * Sheet that crops a picked image: rotate and flip it, then the action button hands the cropped
 * bitmap to onCropped and closes the sheet.
 */
class SheetImageCropper(
    val activity: Activity,
    val onCropped: (Bitmap) -> Unit
) : BottomSheetDialog(activity) {

    private val binding = SheetImageCropperBinding.inflate(activity.layoutInflater)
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

        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivRotate.setOnClickListener { binding.cropper.rotateImage(90) }
        binding.ivFlip.setOnClickListener { binding.cropper.flipImageHorizontally() }
        binding.btnAction.setOnClickListener {
            // Nothing is handed on while the image is still loading.
            binding.cropper.getCroppedImage()?.let {
                onCropped(it)
                dismiss()
            }
        }
    }

    /** Loads [uri] into the cropper and opens the sheet fully expanded. */
    fun show(uri: Uri) {
        binding.cropper.setImageUriAsync(uri)
        show()
        behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
