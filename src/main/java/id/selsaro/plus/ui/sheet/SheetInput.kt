/*
 * Shows a bottom-sheet dialog where the user writes a text body, can attach one sticker, and
 * passes both to `onSubmit`. When the dialog is shown, `onCreateDialog` opens the sheet
 * half-expanded at 70% of its height, then expands it fully after a delay and puts `preBody.first`
 * into the input. `onViewCreated` sets up the adapters and listeners, collects the sticker result
 * from `CommentViewModel` and asks for the sticker list. A successful result fills the tab list
 * and the grid, and restores the sticker named by `preBody.second` once. `selectedSticker` and the
 * input text together decide the send icon and whether a send click does anything. The IME insets
 * listener stores the keyboard height and gives it to the sticker panel, so the panel fills the
 * space the keyboard leaves.
 */
package id.selsaro.plus.ui.sheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.api.sticker.StickerItem
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.SheetInputBinding
import id.selsaro.plus.ui.adapter.StickerAdapter
import id.selsaro.plus.ui.adapter.StickerTabAdapter
import id.selsaro.plus.ui.component.comment.CommentViewModel
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.getColorFromAttr
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.safeCollectFlow

/**
 * `preBody.first` is the starting text of the input. `preBody.second` is compared with
 * `StickerItem.image` to preselect a sticker. `hint` replaces the default hint only when it is not
 * null or empty.
 */
@AndroidEntryPoint
class SheetInput(
    private val accountData: AccountData? = null,
    private val preBody: Pair<String?, String?>? = null,
    private val hint: String? = null,
    private val onSubmit: ((body: String, sticker: StickerItem?) -> Unit)? = null
) : Hilt_SheetInput() {

    /**
     * Holds a value only between `onCreateView` and `onDestroyView`. The delayed callbacks check
     * `_binding` before they touch `binding`, because `binding` would throw once the view is gone.
     */
    private var _binding: SheetInputBinding? = null
    private val binding: SheetInputBinding get() = _binding!!

    private val viewModel: CommentViewModel by viewModels()
    private lateinit var stickerTabAdapter: StickerTabAdapter
    private lateinit var stickerAdapter: StickerAdapter

    /**
     * Makes sure the sticker from `preBody` is restored only on the first successful result. A
     * later success, for example after a reload, leaves the user's current pick alone.
     */
    private var isInitiated = false
    private var selectedSticker: StickerItem? = null
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * `keyboardHeight` keeps the last IME height above the navigation bar, even after the keyboard
     * hides. `insetsBottom` is the current IME bottom inset and is 0 while the keyboard is hidden.
     */
    private var keyboardHeight = 0
    private var insetsBottom = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs after the dialog is shown, so the `design_bottom_sheet` container has already been
        // measured when its height is read.
        dialog.setOnShowListener {
            val bs = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val containerView = (if (bs is FrameLayout) bs else null)
            // Uses the container height when the container is found. Otherwise it uses the window
            // height minus the top and bottom system bars, read from `WindowMetrics` on API 30 and
            // later and from display metrics plus root insets on older versions.
            val windowHeight = containerView?.height ?: if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.systemBars())
                windowMetrics.bounds.height() - insets.bottom - insets.top
            } else {
                val view = requireActivity().window.decorView
                val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
                val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                requireActivity().resources.displayMetrics.heightPixels - insets.bottom - insets.top
            }
            containerView?.setBackgroundResource(R.drawable.bg_sheet_body)
            containerView?.let { parentContainer ->
                behavior = BottomSheetBehavior.from(parentContainer)
                behavior?.skipCollapsed = false
                // The peek height and the half-expanded ratio both equal 70% of the height. For
                // example, a container 2000 px tall opens 1400 px tall.
                behavior?.setPeekHeight((windowHeight * 0.7f).toInt(), true)
                behavior?.halfExpandedRatio = 0.7f
                behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

            requireActivity().also {
                Extension.openIme(it, binding.edInput, dialog.window)
            }

            // After 250 ms the sheet locks in the expanded state, focuses the input, fills it with
            // `preBody.first` and moves the cursor to the end. The `_binding` check skips all of
            // this if the view was destroyed during the wait.
            Handler(Looper.getMainLooper()).postDelayed({
                if (_binding == null) return@postDelayed
                behavior?.isDraggable = false
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                binding.edInput.requestFocus()
                binding.edInput.setText(preBody?.first.orEmpty())
                binding.edInput.setSelection(binding.edInput.text.toString().length)
                binding.edInput.callOnClick()
            }, 250)
        }

        return dialog
    }

    /**
     * Removes any fragment already added under the same tag before showing, so repeated calls do
     * not stack copies. `isAdded` stops this same instance from being added twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (tag != null) {
            manager.findFragmentByTag(tag)?.let {
                manager.beginTransaction().remove(it).commit()
            }
        }
        if (isAdded) return

        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Collection starts before the request, so the loading and result states from the request
        // reach `onStickerAllResponse`.
        safeCollectFlow(viewModel.stickerAllResponse) {
            onStickerAllResponse(it)
        }
        launchWhenStarted {
            viewModel.getAllSticker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * On Loading it hides the reload panel and shows progress. On Error it shows the error message
     * and the reload button.
     */
    private fun onStickerAllResponse(it: ApiResult<StickerAllResponse>) {
        binding.apply {
            when (it) {
                is ApiResult.Loading -> {
                    llReload.root.isVisible = false
                    progressBar.isVisible = true
                }

                is ApiResult.Error -> {
                    llReload.tvErrorMessage.text = it.error.message
                    llReload.root.isVisible = true
                    progressBar.isVisible = false
                }

                is ApiResult.Success -> {
                    // fill the sticker lists after a short delay and restore the previously chosen sticker
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (_binding == null) return@postDelayed
                        val prevStickerName = preBody?.second

                        binding.progressBar.isVisible = false
                        // The first group becomes the selected tab, and its items fill the grid.
                        // Empty or null data gives empty lists and a null selected tab id.
                        val stickerGroup = it.response.data.orEmpty()

                        val firstStickerGroup = stickerGroup.getOrNull(0)
                        stickerTabAdapter.selectedTabId = firstStickerGroup?.code
                        stickerTabAdapter.setData(stickerGroup)

                        val stickers = stickerGroup.getOrNull(0)?.items.orEmpty()
                        stickerAdapter.setData(stickers)

                        // when sticker is selected already
                        if (!isInitiated && !prevStickerName.isNullOrEmpty()) {
                            // Searches the items of every group for one whose `image` equals
                            // `prevStickerName`, and takes the first match in group order. With no
                            // match, `selectedSticker` stays null and the preview stays hidden.
                            val selectSticker = stickerGroup.map { stickerDetail ->
                                stickerDetail.items.orEmpty().find { content ->
                                    content.image == prevStickerName
                                }
                            }.filterNotNull().getOrNull(0)

                            selectedSticker = selectSticker
                            selectSticker?.let { selector ->
                                binding.ivStickerItem.loadImage(selector.image)
                                binding.stickerItemContainer.isVisible = true
                            }
                            syncSubmitButton()
                        }

                        // Set even when nothing was restored, so the restore step runs at most
                        // once.
                        isInitiated = true
                    }, 500)
                }
            }
        }
    }

    /**
     * Counts as having a body when the text is not empty or a sticker is selected. It then shows
     * the solid icon tinted with `colorPrimary`; otherwise it shows the light icon tinted with
     * `greyMedDarkColor`.
     */
    private fun syncSubmitButton() {
        val bodyText = binding.edInput.text.toString()
        val hasBody = bodyText.isNotEmpty() || selectedSticker != null
        val submitIcon = if (hasBody) {
            R.drawable.ic_paper_plane_top_solid
        } else {
            R.drawable.ic_paper_plane_top_light
        }
        val submitColorRes = requireContext().getColorFromAttr(R.attr.greyMedDarkColor)
        val activatedSubmitColor = if (hasBody) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        } else {
            submitColorRes
        }

        binding.ivSend.setImageResource(submitIcon)
        ImageViewCompat.setImageTintList(binding.ivSend, ColorStateList.valueOf(activatedSubmitColor))
    }

    private fun setupViews() {
        // A tab click replaces the grid contents with that group's items and marks the tab
        // selected. Null items give an empty grid.
        stickerTabAdapter = StickerTabAdapter { stickerDetails ->
            stickerAdapter.setData(stickerDetails.items.orEmpty())
            stickerTabAdapter.setSelectedTab(stickerDetails.code)
        }
        // Picking a sticker replaces any earlier pick, shows it in the preview and refreshes the
        // send button.
        stickerAdapter = StickerAdapter { stickerItem ->
            selectedSticker = stickerItem
            binding.ivStickerItem.loadImage(stickerItem.image)
            binding.stickerItemContainer.isVisible = true
            syncSubmitButton()
        }

        binding.rvTab.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = stickerTabAdapter
        }

        binding.rvContent.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
            adapter = stickerAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // `canScrollVertically(-1)` is true once the grid has scrolled down from its
                    // top. The divider is visible only in that case.
                    val canScroll = recyclerView.canScrollVertically(-1)
                    binding.divider.visibility = if (canScroll) View.VISIBLE else View.GONE
                }
            })
        }

        binding.avatarSmall.ivProfile.apply {
            loadImage(accountData?.profileImage)
        }
        binding.edInput.apply {
            hint = this@SheetInput.hint.takeIf { it.isNullOrEmpty().not() } ?: getString(R.string.add_comment)
            setOnBackPressed {
                dismiss()
            }
        }

        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                syncSubmitButton()
            }
        })

        // Hides the keyboard when an IME inset is present, which shows the sticker panel at the
        // keyboard's height. Otherwise it reopens the keyboard.
        binding.ivSticker.setOnClickListener {
            val activity = requireActivity()

            if (insetsBottom > 0) {
                Extension.hideIme(activity, binding.edInput, dialog?.window)
            } else {
                Extension.openIme(activity, binding.edInput, dialog?.window)
            }
        }

        binding.ivRemoveSticker.setOnClickListener {
            selectedSticker = null
            binding.stickerItemContainer.isVisible = false
            syncSubmitButton()
        }
        // Applies the same rule as `syncSubmitButton`: with empty text and no sticker the click is
        // ignored. The sheet is not dismissed here.
        binding.ivSend.setOnClickListener {
            val text = binding.edInput.text.toString()
            if (text.isNotEmpty() || selectedSticker != null) {
                onSubmit?.invoke(text, selectedSticker)
            }
        }
        // Sends the request again, and the resulting Loading state hides the reload panel.
        binding.llReload.btnReload.setOnClickListener {
            viewModel.getAllSticker()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // A face icon is shown while the keyboard is open, and a keyboard icon while it is
            // closed.
            val icon = if (imeInsets.bottom > 0) {
                R.drawable.ic_face_grin_beam_light
            } else {
                R.drawable.ic_keyboard_light
            }
            insetsBottom = imeInsets.bottom
            if (imeInsets.bottom > 0) {
                // For example, an IME bottom of 900 and a navigation bar of 120 give 780. Because
                // the value is only updated while the keyboard is open, the sticker panel stays
                // 780 px tall after the keyboard hides. Before the keyboard first opens, the value
                // is 0 and the panel has no height.
                keyboardHeight = imeInsets.bottom - navInsets.bottom
            }

            binding.ivSticker.setImageResource(icon)
            binding.stickerContainer.updateLayoutParams {
                height = keyboardHeight
            }

            // Returning `CONSUMED` stops these insets from being passed on to the child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
