/*
 * A bottom sheet that shows the reader settings stored in activity.preferences and applies user
 * changes both to those preferences and to activity.config, so the open reader updates right away.
 * setupViews wires rows, switches and the seek bar to updateSettings. updateSettings branches on
 * SettingType, stores a copy of the settings with one field changed, then calls setupSettings to
 * redraw the controls from preferences. Auto scroll and marathon changes first check the
 * subscription, and on failure open the subscription sheet and close this one. Read mode and auto
 * scroll speed hand off to other dialogs and dismiss this sheet.
 */
package id.selsaro.plus.ui.sheet

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.PopupMenu
import id.selsaro.plus.R
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.databinding.SheetReaderSettingsBinding
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.utils.Extension

class SheetReaderSettings(
    val activity: ReaderActivity
) : com.google.android.material.bottomsheet.BottomSheetDialog(activity) {

    /**
     * The binding is inflated when the object is constructed, so init can set the content view
     * before looking up the sheet behavior.
     */
    private val binding = SheetReaderSettingsBinding.inflate(activity.layoutInflater)
    private var behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<*>? = null

    init {
        setContentView(binding.root)
        // The root only has a parent after setContentView. If that parent is not a ViewGroup,
        // behavior stays null and onStart skips expanding.
        behavior = (binding.root.parent as? android.view.ViewGroup)?.let {
            com.google.android.material.bottomsheet.BottomSheetBehavior.from(it)
        }
        // The controls are refreshed on every show, as well as in onCreate, so showing the same
        // instance again reflects preferences changed elsewhere.
        setOnShowListener {
            val bg = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bg?.setBackgroundResource(R.drawable.bg_sheet_body)
            setupSettings()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The switches are filled before setupViews attaches their listeners, so setting the
        // initial states does not call updateSettings.
        setupSettings()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        behavior?.apply {
            // Opening fully expanded with skipCollapsed makes a downward drag hide the sheet
            // instead of stopping at a collapsed height.
            skipCollapsed = true
            state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun openAutoScrollModeMenu() {
        PopupMenu(
            binding.root.context,
            binding.tvReadModeValue,
            Gravity.END,
            0,
            R.style.ItemPopupMenu
        ).apply {
            menu.clear()
            // Items carry only each mode's title, so the click listener maps back by title. If no
            // title matches, the choice falls back to INACTIVE.
            AutoScrollMode.entries.forEach { menu.add(it.title) }
            setOnMenuItemClickListener { menuItem ->
                val scrollMode = AutoScrollMode.entries.find { it.title == menuItem.title } ?: AutoScrollMode.INACTIVE
                updateSettings(SettingType.AUTO_SCROLL, scrollMode.id)
                true
            }
            show()
        }
    }

    private fun openAutoScrollSpeedMenu() {
        SheetAutoScrollSettings(activity).show()
        dismiss()
    }

    /**
     * value depends on the type: none for READ_MODE, a String mode id for AUTO_SCROLL, an Int for
     * BRIGHTNESS_VALUE, and a Boolean for the rest. A value of the wrong type returns early
     * without storing anything and without refreshing the controls.
     */
    private fun updateSettings(settingType: SettingType, value: Any? = null) {
        val readerSettings = activity.preferences.readerSettings
        val userId = activity.accountData?.code ?: ""

        when (settingType) {

            SettingType.READ_MODE -> {
                activity.openChangeReadModeDialog()
                dismiss()
            }

            SettingType.AUTO_SCROLL -> {
                val autoScrollModeId = value as? String ?: return

                // The subscription is checked before anything is stored, so an unsubscribed user
                // keeps the previous mode. This early return also skips the final setupSettings.
                val isSubscribed = activity.preferences.isSubscribed(userId)
                if (!isSubscribed) {
                    activity.openSheetSubscription()
                    dismiss()
                    return
                }

                val scrollMode = AutoScrollMode.entries.find { it.id == autoScrollModeId } ?: AutoScrollMode.INACTIVE

                // Preferences are always written. Because config is accessed with ?., the live
                // reader only changes when a config exists.
                activity.preferences.readerSettings = readerSettings.copy(
                    autoScrollMode = scrollMode.id
                )
                activity.config?.autoScrollMode = scrollMode

                // The when lists all three AutoScrollMode entries with no else branch, so adding a
                // mode requires adding its toast message here.
                val msg = when (scrollMode) {
                    AutoScrollMode.SCROLL -> R.string.has_auto_scroll_mode
                    AutoScrollMode.TAP_SIDE -> R.string.tap_auto_scroll_mode
                    AutoScrollMode.INACTIVE -> R.string.inactive_auto_scroll_mode
                }

                Extension.makeToast(context, context.getString(msg))
            }

            SettingType.MARATHON -> {
                val boolVal = value as? Boolean ?: return

                val isSubscribed = activity.preferences.isSubscribed(userId)
                if (!isSubscribed) {
                    activity.openSheetSubscription()
                    dismiss()
                    return
                }

                activity.preferences.readerSettings = readerSettings.copy(
                    useMarathon = boolVal
                )
                activity.config?.marathon = boolVal

                val msg = if (boolVal) R.string.marathon_is_enabled else R.string.marathon_is_disabled
                Extension.makeToast(context, context.getString(msg))
            }

            SettingType.NIGHT_SHIFT -> {
                val boolVal = value as? Boolean ?: return
                activity.preferences.readerSettings = readerSettings.copy(
                    useNightShift = boolVal
                )
                activity.config?.nightShift = boolVal
            }

            SettingType.FULLSCREEN -> {
                val boolVal = value as? Boolean ?: return
                activity.preferences.readerSettings = readerSettings.copy(
                    isFullscreen = boolVal
                )
                activity.config?.fullScreen = boolVal
            }

            SettingType.KEEP_SCREEN -> {
                val boolVal = value as? Boolean ?: return
                activity.preferences.readerSettings = readerSettings.copy(
                    keepScreenOn = boolVal
                )
                activity.config?.keepScreenOn = boolVal
            }

            SettingType.BRIGHTNESS -> {
                val boolVal = value as? Boolean ?: return
                activity.preferences.readerSettings = readerSettings.copy(
                    useBrightness = boolVal
                )
                // Turning brightness off sends 0 to config but keeps the stored level. For
                // example, with a stored level of 40, switching off gives config 0, and switching
                // back on restores 40.
                activity.config?.brightnessValue = if (boolVal) readerSettings.brightness else 0
                binding.seekBrightness.isEnabled = boolVal
            }

            SettingType.BRIGHTNESS_VALUE -> {
                val intVal = value as? Int ?: return
                activity.preferences.readerSettings = readerSettings.copy(
                    brightness = intVal
                )
                // useBrightness is read from the snapshot taken at the start of this call. A new
                // level is stored either way but only pushed to config while brightness is
                // enabled.
                readerSettings.brightness = intVal
                if (readerSettings.useBrightness) {
                    activity.config?.brightnessValue = intVal
                }
                binding.tvBrightnessValue.text = intVal.toString()
            }
        }

        // Each change ends by redrawing from preferences. Setting a switch to the state it already
        // has does not fire its listener again, so this does not loop.
        setupSettings()
    }

    private fun setupSettings() {
        val readerSettings = activity.preferences.readerSettings

        binding.tvReadModeValue.text = readerSettings.getReadMode().title
        binding.tvAutoScrollValue.text = readerSettings.getAutoScrollMode().title
        binding.switchMarathon.isChecked = readerSettings.useMarathon
        binding.switchNightShift.isChecked = readerSettings.useNightShift
        binding.switchFullscreen.isChecked = readerSettings.isFullscreen
        binding.switchKeepScreen.isChecked = readerSettings.keepScreenOn
        binding.switchBrightness.isChecked = readerSettings.useBrightness
        // Setting progress from code reports fromUser as false to onProgressChanged, so it does
        // not write back.
        binding.seekBrightness.progress = readerSettings.brightness
        binding.seekBrightness.isEnabled = readerSettings.useBrightness
        binding.tvBrightnessValue.text = "${readerSettings.brightness}"
        binding.tvAutoScrollSpeedValue.text = "${readerSettings.autoScrollSpeed1}, ${readerSettings.autoScrollSpeed2}"
    }

    private fun setupViews() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.rlReadMode.setOnClickListener { updateSettings(SettingType.READ_MODE) }
        binding.rlAutoScroll.setOnClickListener { openAutoScrollModeMenu() }
        binding.rlAutoScrollSpeed.setOnClickListener { openAutoScrollSpeedMenu() }
        // Row clicks only toggle their switch, so every change goes through that switch's checked
        // listener.
        binding.rlMarathon.setOnClickListener { binding.switchMarathon.toggle() }
        binding.rlNightShift.setOnClickListener { binding.switchNightShift.toggle() }
        binding.rlFullscreen.setOnClickListener { binding.switchFullscreen.toggle() }
        binding.rlKeepScreen.setOnClickListener { binding.switchKeepScreen.toggle() }
        binding.rlBrightness.setOnClickListener { binding.switchBrightness.toggle() }

        binding.switchMarathon.setOnCheckedChangeListener { _, isChecked -> updateSettings(SettingType.MARATHON, isChecked) }
        binding.switchNightShift.setOnCheckedChangeListener { _, isChecked -> updateSettings(SettingType.NIGHT_SHIFT, isChecked) }
        binding.switchFullscreen.setOnCheckedChangeListener { _, isChecked -> updateSettings(SettingType.FULLSCREEN, isChecked) }
        binding.switchKeepScreen.setOnCheckedChangeListener { _, isChecked -> updateSettings(SettingType.KEEP_SCREEN, isChecked) }
        binding.switchBrightness.setOnCheckedChangeListener { _, isChecked -> updateSettings(SettingType.BRIGHTNESS, isChecked) }

        binding.seekBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, enable: Boolean) {
                // Only user drags are saved, and each progress step during a drag is stored and
                // pushed to config.
                if (enable) updateSettings(SettingType.BRIGHTNESS_VALUE, value)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    companion object {
        /**
         * Selects the branch in updateSettings. The companion object only exists to hold this
         * enum.
         */
        enum class SettingType {
            READ_MODE,
            AUTO_SCROLL,
            MARATHON,
            NIGHT_SHIFT,
            FULLSCREEN,
            KEEP_SCREEN,
            BRIGHTNESS,
            BRIGHTNESS_VALUE
        }
    }
}
