/*
 * Lets the reader change two auto-scroll speeds kept in the activity's preferences, shown as a
 * bottom sheet. Each seek bar drag writes a copy of the stored ReaderSettings with one speed
 * replaced, so the other fields are carried over. setupSettings reads the stored values back into
 * the labels and seek bars. It runs in onCreate, each time the sheet shows, and after a reset, so
 * the views match what is stored. onStart opens the sheet fully expanded.
 */
package id.selsaro.plus.ui.sheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.data.model.ReaderSettings
import id.selsaro.plus.databinding.SheetAutoScrollSettingsBinding
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.utils.Extension.underline
import android.os.Bundle

/**
 * A ReaderActivity is required because the settings are read and written through its preferences.
 */
class SheetAutoScrollSettings(val activity: ReaderActivity): BottomSheetDialog(activity) {

    private var behavior: BottomSheetBehavior<*>? = null
    private val binding = SheetAutoScrollSettingsBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        val parent = binding.root.parent as? ViewGroup
        parent?.let { behavior = BottomSheetBehavior.from(it) }

        setOnShowListener {
            val body = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            body?.setBackgroundResource(R.drawable.bg_sheet_body)
            // Reloading on each show picks up speeds changed while the dialog was hidden, since
            // the same dialog can be shown again.
            setupSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSettings()
        setupViews()
    }

    private fun setupSettings() {
        // Reads from preferences on each call; the sheet keeps no cached copy.
        val settings = activity.preferences.readerSettings
        binding.tvSpeed1Value.text = settings.autoScrollSpeed1.toString()
        binding.tvSpeed2Value.text = settings.autoScrollSpeed2.toString()
        // SeekBar clamps progress to its own range, while the label shows the stored number as is.
        // These calls run before setupViews adds listeners on the first pass. Later they report
        // fromUser false, which the listeners ignore.
        binding.seekSpeed1.progress = settings.autoScrollSpeed1
        binding.seekSpeed2.progress = settings.autoScrollSpeed2
    }

    private fun setupViews() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvReset.underline()
        binding.tvReset.setOnClickListener {
            // Only the two speeds go back to the ReaderSettings defaults; the other fields keep
            // their current values.
            activity.preferences.readerSettings = activity.preferences.readerSettings.copy(
                autoScrollSpeed1 = ReaderSettings().autoScrollSpeed1,
                autoScrollSpeed2 = ReaderSettings().autoScrollSpeed2,
            )
            // Pushes the default speeds into the labels and bars. The bar listeners skip these
            // updates because fromUser is false.
            setupSettings()
        }

        binding.seekSpeed1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are saved, so code that sets progress does not write
                // preferences.
                if (fromUser) {
                    // Every progress step rereads and rewrites the whole settings object. A drag
                    // from 10 to 15 therefore writes five times.
                    activity.preferences.readerSettings = activity.preferences.readerSettings.copy(autoScrollSpeed1 = progress)
                    // The label is set straight from the drag rather than reread from preferences.
                    binding.tvSpeed1Value.text = progress.toString()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.seekSpeed2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Same as the first bar, but only autoScrollSpeed2 changes.
                    activity.preferences.readerSettings = activity.preferences.readerSettings.copy(autoScrollSpeed2 = progress)
                    binding.tvSpeed2Value.text = progress.toString()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun onStart() {
        super.onStart()
        behavior?.skipCollapsed = true
        // Opens at full height with no half-expanded stop, and skipCollapsed lets a drag down
        // dismiss without stopping collapsed.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
