/*
 * Shows the community tab: a top bar of theme, search, notification, collection and download icons
 * above a child CommentFragment of global comments. setupViews wires the bar and adds the child
 * under the tag "CommentFragment". The refresh button and the reply sheet later find the child by
 * that same tag. Events reported by the child drive the refresh button, the bar divider and the
 * reply sheet. The badge is built in setupViews before the unread-count observer uses it, so that
 * order must hold.
 */
package id.selsaro.plus.ui.component.main.community

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.comment.details.CommentDetails
import id.selsaro.plus.databinding.FragmentCommunityBinding
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.comment.CommentFragment
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.MainViewModel
import id.selsaro.plus.ui.component.notification.NotificationActivity
import id.selsaro.plus.ui.component.search.SearchActivity
import id.selsaro.plus.ui.sheet.SheetReply
import id.selsaro.plus.ui.widget.badgeview.Badge
import id.selsaro.plus.ui.widget.badgeview.QBadgeView
import id.selsaro.plus.utils.Extension.applyLineLift
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.hideBottomViewOnScroll
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class CommunityFragment : Hilt_CommunityFragment() {

  private var _binding: FragmentCommunityBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  /**
   * Assigned in setupViews; the unread observer in onViewCreated relies on it being set first.
   */
  private lateinit var notificationBadge: Badge
  private val activityViewModel: MainViewModel by activityViewModels()

  @Inject
  lateinit var preferences: PreferencesManager

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCommunityBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()

    // Tied to viewLifecycleOwner, so updates stop when the view and its binding are torn down.
    activityViewModel.unreadAmount.observe(viewLifecycleOwner) {
      notificationBadge.setBadgeNumber(it)
    }
  }

  /**
   * Public and reads binding, so it must only be called while the view exists.
   */
  fun onInRunDownload(isRun: Boolean) {
    binding.appBarMainContent.ivDownload.isVisible = isRun
  }

  private fun setupViews() {
    notificationBadge = QBadgeView(requireContext()).bindTarget(binding.appBarMainContent.ivBell)
      .setBadgeGravity(GravityCompat.END or Gravity.TOP).setGravityOffset(0f, true)
      .setBadgeTextSize(10f, true).setShowShadow(false)

    // Chosen once from the night-mode preference at setup time.
    val icon = if (preferences.appTheme.isNightMode) R.drawable.ic_moon_solid else R.drawable.ic_moon
    binding.root.applyLineLift()
    binding.appBarMainContent.ivTheme.apply {
      setImageResource(icon)
      setOnClickListener {
        (activity as? MainActivity)?.toggleTheme()
      }
    }
    binding.appBarMainContent.ivSearch.setOnClickListener {
      requireContext().startActivity(Intent(requireContext(), SearchActivity::class.java))
    }
    binding.appBarMainContent.ivBell.setOnClickListener {
      requireContext().startActivity(Intent(requireContext(), NotificationActivity::class.java))
    }
    binding.appBarMainContent.ivCollection.setOnClickListener {
      (activity as? MainActivity)?.openCollectionCase()
    }
    binding.appBarMainContent.ivDownload.setOnClickListener {
      (activity as? MainActivity)?.openInRunDownload()
    }
    binding.appBarMainContent.ivLogo.visibility = View.GONE
    binding.appBarMainContent.tvTitle.apply {
      text = getString(R.string.nav_community)
      visibility = View.VISIBLE
    }

    binding.fabMain.hideBottomViewOnScroll()
    // The button hides itself on tap and reappears only when the child reports COMMENTS_DATA.
    binding.fabMain.setOnClickListener {
      it.visibility = View.GONE
      (childFragmentManager.findFragmentByTag("CommentFragment") as? CommentFragment)?.refresh()
    }

    // The _57sdp dimension is converted to pixels and passed as the child's extra bottom space.
    val options = CommentFragment.Companion.Options(
      extraBottomSpace = dimenToPx(binding.root, com.intuit.sdp.R.dimen._57sdp)
    )
    val fragment = CommentFragment.newInstance(
      type = CommentFragment.Companion.CommentType.GLOBAL,
      options = options
    ) {
      // The callback gets a pair: the event first, then a payload whose type depends on the event;
      // a payload of the wrong type is ignored through the safe casts.
      when (it.first) {
        // This event takes no action here.
        CommentFragment.Companion.Event.EST_CHAPTER_DATA -> {
        }

        CommentFragment.Companion.Event.COMMENTS_DATA -> {
          binding.fabMain.visibility = View.VISIBLE
        }

        // canScrollVertically(-1) is true once the list has moved off its top, so the divider
        // shows only after scrolling down.
        CommentFragment.Companion.Event.SCROLL -> {
          (it.second as? RecyclerView)?.let { recyclerView ->
            binding.appBarDivider.isVisible = recyclerView.canScrollVertically(-1)
          }
        }

        // Opens the replies sheet with the input focused; REPLY_DETAIL below opens it without.
        CommentFragment.Companion.Event.REPLY_ADD -> {
          (it.second as? CommentDetails)?.let { commentDetails ->
            openReplies(commentDetails, isOpenInput = true)
          }
        }

        CommentFragment.Companion.Event.REPLY_DETAIL -> {
          (it.second as? CommentDetails)?.let { commentDetails ->
            openReplies(commentDetails)
          }
        }
      }
    }
    // Replacing under a fixed tag leaves at most one child in the container, even if setupViews
    // runs again.
    childFragmentManager.beginTransaction().apply {
      replace(R.id.fl_container, fragment, "CommentFragment")
      commit()
    }
  }

  /**
   * The sheet reports edited comments back. isApply true updates the child's copy and false
   * deletes it; if no child carries the tag, nothing happens.
   */
  private fun openReplies(data: CommentDetails, isOpenInput: Boolean = false) {
    SheetReply(
      hashId = data.hashId,
      null,
      isOpenInput = isOpenInput,
      onCommentData = { commentDetails, isApply ->
        val fragment = childFragmentManager.findFragmentByTag("CommentFragment")
        (fragment as? CommentFragment)?.apply {
          when (isApply) {
            true -> applyCommentUpdate(commentDetails)
            else -> applyCommentDelete(commentDetails)
          }
        }
      }
    ).apply {
      show(this@CommunityFragment.childFragmentManager, "SheetReply")
      // Runs after show. The account data is null when the host activity is not a BaseActivity.
      setAccountData((this@CommunityFragment.activity as? BaseActivity)?.getAccountData())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the fragment does not hold the destroyed view hierarchy.
    _binding = null
  }
}
