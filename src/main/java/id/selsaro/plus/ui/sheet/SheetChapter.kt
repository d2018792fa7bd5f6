/*
 * Shows a chapter list in a bottom sheet, with a toggle between the given order and its reverse.
 * Callers feed it through setData, setWatcher and setDownloads, which pass the chapters, the
 * watcher list with its mark id, and the download map to one ChapterAdapter. Row taps go to
 * onItemClick. listItem keeps chapters in the order given, and the toggle hands the adapter either
 * that list or a reversed copy. When shown, onStart scrolls to the marked chapter if a mark was
 * set and picks half or full height by how far down it lies.
 */
package id.selsaro.plus.ui.sheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.selsaro.plus.R
import id.selsaro.plus.data.api.content.model.TextChapter
import id.selsaro.plus.databinding.SheetChapterBinding
import id.selsaro.plus.ui.adapter.ChapterAdapter
import id.selsaro.plus.utils.Extension.getColorFromAttr

class SheetChapter(
    val activity: Activity,
    isSimpleViews: Boolean = false,
    val onItemClick: (Pair<ChapterAdapter.Companion.ClickType, TextChapter>) -> Unit
): BottomSheetDialog(activity) {

    /**
     * onStart reads this to decide whether to scroll and expand; null skips both.
     */
    private var watcherMarkId: String? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private val binding = SheetChapterBinding.inflate(activity.layoutInflater)
    /**
     * Holds chapters in the order passed to setData; reversed() builds a new list, so this order
     * is kept.
     */
    private val listItem: MutableList<TextChapter> = mutableListOf()
    private var chapterAdapter: ChapterAdapter? = ChapterAdapter(isSimpleViews, onItemClick)

    init {
        setContentView(binding.root)
        val parent = binding.root.parent as? ViewGroup
        parent?.let { behavior = BottomSheetBehavior.from(it) }

        setOnShowListener {
            val body = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            body?.setBackgroundResource(R.drawable.bg_sheet_body)
        }
    }

    private fun setSortState(isBegin: Boolean) {
        val typefaceActive = ResourcesCompat.getFont(context, R.font.nunito_sans)
        val typefaceNormal = ResourcesCompat.getFont(context, R.font.nunito_sans)
        // Both labels are reset to grey first, then the selected one gets the primary color.
        binding.tvSortBegin.setTextColor(
            context.getColorFromAttr(R.attr.greyMedDarkColor)
        )
        binding.tvSortBegin.typeface = typefaceNormal
        binding.tvSortEnding.setTextColor(
            context.getColorFromAttr(R.attr.greyMedDarkColor)
        )
        binding.tvSortEnding.typeface = typefaceNormal
        if (isBegin) {
            binding.tvSortBegin.setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            binding.tvSortBegin.typeface = typefaceActive
            chapterAdapter?.setData(listItem)
        }
        else {
            binding.tvSortEnding.setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            binding.tvSortEnding.typeface = typefaceActive
            // For a given list [c1, c2, c3], the adapter receives [c3, c2, c1].
            chapterAdapter?.setData(listItem.reversed())
        }
    }

    fun setData(list: List<TextChapter>) {
        listItem.clear()
        listItem.addAll(list)
        // The count is passed as a string, so an empty list shows 0.
        binding.tvInfo.text = context.getString(R.string.total_chapter_part, list.size.toString())
        // Each call resets to the reversed order, whatever was picked before. The click listeners
        // are set again, replacing earlier ones.
        setSortState(false)
        binding.tvSortBegin.setOnClickListener { setSortState(true) }
        binding.tvSortEnding.setOnClickListener { setSortState(false) }
    }

    /**
     * Passing no markId clears the stored mark, so the next onStart neither scrolls nor expands.
     */
    fun setWatcher(list: List<String>, markId: String? = null) {
        watcherMarkId = markId
        chapterAdapter?.setWatcher(list, markId)
    }

    fun setDownloads(data: Map<String, Int>) { chapterAdapter?.setDownloads(data) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvChapter.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvChapter.adapter = chapterAdapter
        binding.rvChapter.addOnScrollListener(
            object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The divider shows only while the list can still scroll up, that is, when it
                    // is not at its top.
                    binding.divider.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Fully expand the sheet when the marked chapter sits further down the list
        var expand = false
        watcherMarkId?.let {
            val position = chapterAdapter?.getMarkPosition() ?: -1
            val size = chapterAdapter?.itemCount ?: 0
            // position > 0 excludes both a mark on the first row and -1 when none is found. For
            // example, position 7 scrolls and expands, while position 3 scrolls but stays
            // half-expanded.
            if (position > 0 && size > 0) {
                expand = position >= 5
                // Posting waits for the RecyclerView to lay out. Offset 0 puts the marked row at
                // the top of the list.
                binding.rvChapter.post {
                    (binding.rvChapter.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                }
            }
        }

        behavior?.skipCollapsed = true
        behavior?.halfExpandedRatio = 0.70f
        // Half-expanded shows 70% of the parent's height; marks at row 5 or later get the full
        // height.
        behavior?.state = if (expand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
