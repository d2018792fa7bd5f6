/*
 * Hosts a ReplyFragment for one comment, identified by a hash id from the launching intent.
 * onCreate inflates the binding, installs the fragment with its event callback, then wires the
 * input placeholder, whose taps are forwarded to the fragment found by FRAGMENT_TAG. Fragment
 * events drive the toolbar divider and close the screen when the comment is removed.
 */
package id.selsaro.plus.ui.component.reply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.databinding.ActivityReplyBinding
import id.selsaro.plus.utils.Extension.dimenToPx
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject

@AndroidEntryPoint
class ReplyActivity : Hilt_ReplyActivity() {

	companion object {
		const val FRAGMENT_TAG = "ReplyFragment"

		/**
		 * The extra key must match the one read by hashId below, or the screen opens with an empty
		 * id.
		 */
		fun createIntent(context: Context, hashId: String): Intent {
			return Intent(context, ReplyActivity::class.java).apply {
				putExtra("main.intent.extra.EXTRA_HASH_ID", hashId)
			}
		}
	}

	private lateinit var binding: ActivityReplyBinding

	@Inject
	lateinit var preferences: PreferencesManager

	/**
	 * Lazy, so the intent is first read when setupViews builds the fragment; a missing extra
	 * becomes an empty string.
	 */
	private val hashId: String by lazy { intent.getStringExtra("main.intent.extra.EXTRA_HASH_ID").orEmpty() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityReplyBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupViews()
		setupInputPlaceholder()
	}

	override fun onAccountChange(updatedAccountData: AccountData?) {
		super.onAccountChange(updatedAccountData)
		binding.layoutInputCommentPlaceholder.avatarSmall.ivProfile.loadImage(
			updatedAccountData?.profileImage,
		)
	}

	private fun openInput() {
		// Null when no ReplyFragment is attached under the tag yet, in which case the tap is
		// ignored.
		val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? ReplyFragment
		fragment?.openInput()
	}

	private fun setupInputPlaceholder() {
		binding.layoutInputCommentPlaceholder.tvInput.setText(R.string.add_reply)
		binding.layoutInputCommentPlaceholder.root.setOnClickListener { openInput() }
		binding.layoutInputCommentPlaceholder.inputContainer.setOnClickListener { openInput() }
		binding.layoutInputCommentPlaceholder.ivSend.setOnClickListener { openInput() }
	}

	private fun setupViews() {
		binding.toolbar.setNavigationOnClickListener { finish() }

		// The _57sdp dimension, converted to pixels, is handed to the fragment as
		// extraBottomSpace.
		val maxHeight = binding.root.dimenToPx(com.intuit.sdp.R.dimen._57sdp)
		val options = ReplyFragment.Companion.Options(
			extraBottomSpace = maxHeight,
		)
		val fragment = ReplyFragment.newInstance(hashId, options) { replyParam ->
			val (event, param) = replyParam
			when (event) {
				ReplyFragment.Companion.Event.SCROLL -> {
					val recyclerView = param as? RecyclerView ?: return@newInstance
					// canScrollVertically(-1) is true once the list has moved away from the top,
					// so the divider shows only then; at the top it is GONE.
					val appBarDividerVisibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
					binding.appBarDivider.visibility = appBarDividerVisibility
				}
				ReplyFragment.Companion.Event.REPLIES_DATA,
				ReplyFragment.Companion.Event.COMMENT_EDITED -> {}
				ReplyFragment.Companion.Event.COMMENT_REMOVED -> finish()
			}
		}

		// The fragment is placed on every onCreate, replacing any restored copy after recreation,
		// using the tag that openInput looks up.
		supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, FRAGMENT_TAG).commit()
		// commit() only schedules the replace, so this lookup sees whatever fragment the manager
		// already holds under the tag and shows it.
		supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
			supportFragmentManager.beginTransaction().show(it).commit()
		}
	}
}
