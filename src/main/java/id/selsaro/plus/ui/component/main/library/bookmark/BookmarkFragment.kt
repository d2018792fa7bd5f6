/*
 * Shows a three-column grid of bookmarks and takes its source from the member code argument. With
 * an empty code, the grid follows the view model's local bookmark list, and the server response
 * only drives the spinner and error views. With a non-empty code, each server entry becomes a
 * BookmarkData that fills the grid directly. load() starts the fetch for the current mode, both
 * when the view is created and from the reload button.
 */
package id.selsaro.plus.ui.component.main.library.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.FragmentBookmarkBinding
import id.selsaro.plus.ui.adapter.BookmarkAdapter
import id.selsaro.plus.ui.component.main.library.LibraryViewModel
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.utils.Extension.safeCollectFlow

/**
 * Bookmark grid. Without a member code it shows the signed-in user's bookmarks from the local
 * table, refreshed from the server once; with a member code it shows that user's bookmarks as the
 * server lists them.
 */
@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentBookmarkBinding? = null
    private val binding get() = _binding!!

    private val viewModel: LibraryViewModel by viewModels()
    private lateinit var bookmarkAdapter: BookmarkAdapter

    /**
     * Read from the arguments on every access, so a fragment created without newInstance gets an
     * empty code and runs in own-bookmark mode.
     */
    private val memberCode: String
        get() = arguments?.getString(EXTRA_MEMBER_CODE).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onCreateView, so one adapter outlives each view and is
        // reattached in onViewCreated.
        bookmarkAdapter = BookmarkAdapter { data ->
            // Opening an own bookmark clears its count of new chapters.
            if (memberCode.isEmpty() && (data.updateNum ?: 0) > 0) {
                // A null updateNum counts as 0, so mapped server entries, which carry null, never
                // reach this write.
                viewModel.updateBookmark(data.copy(updateNum = 0))
            }
            startActivity(SeriesActivity.createIntent(requireContext(), data.seriesId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvContent.adapter = bookmarkAdapter
        binding.llReload.btnReload.setOnClickListener { load() }

        if (memberCode.isEmpty()) {
            // The empty view is shown or hidden here from the list itself; showState only ever
            // hides it, on errors.
            viewModel.localBookmarks.observe(viewLifecycleOwner) {
                bookmarkAdapter.setData(it)
                binding.llEmpty.root.isVisible = it.isEmpty()
            }
            safeCollectFlow(viewModel.bookmarksResponse) { result ->
                // The local table is the list; the server call only refreshes it.
                showState(result, hasData = bookmarkAdapter.itemCount > 0)
            }
        } else {
            safeCollectFlow(viewModel.userBookmarksResponse) { result ->
                if (result is ApiResult.Success) {
                    // Fields the server entry does not carry stay null; a null data list yields an
                    // empty grid and shows the empty view.
                    val list = result.response.data.orEmpty().map { details ->
                        BookmarkData(
                            id = null,
                            createdAt = details.createdAt,
                            seriesCoverImage = details.seriesCoverImage,
                            seriesId = details.seriesId,
                            seriesTitle = details.seriesTitle,
                            updatedAt = details.updatedAt,
                            useNotify = details.useNotify,
                            updateNum = null,
                            updateTs = null,
                            attributesJson = null
                        )
                    }
                    bookmarkAdapter.setData(list)
                    binding.llEmpty.root.isVisible = list.isEmpty()
                }
                // Runs after setData, so on Success hasData already counts the freshly mapped
                // items.
                showState(result, hasData = bookmarkAdapter.itemCount > 0)
            }
        }
        load()
    }

    private fun load() {
        if (memberCode.isEmpty()) viewModel.getBookmarks() else viewModel.getUserBookmarks(memberCode)
    }

    /**
     * hasData keeps existing items on screen: Loading with 5 items shows no spinner, while Error
     * with 0 items shows the reload view with the error message.
     */
    private fun showState(result: ApiResult<*>, hasData: Boolean) = with(binding) {
        progressBar.isVisible = result is ApiResult.Loading && !hasData
        llReload.root.isVisible = result is ApiResult.Error && !hasData
        if (result is ApiResult.Error) {
            llReload.tvErrorMessage.text = result.error.message
            llEmpty.root.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    companion object {
        private const val EXTRA_MEMBER_CODE = "main.intent.extra.EXTRA_MEMBER_CODE"

        fun newInstance(memberCode: String): BookmarkFragment {
            return BookmarkFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_MEMBER_CODE, memberCode) }
            }
        }
    }
}
