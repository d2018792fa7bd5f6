/*
 * Shows up to LIST_LIMIT stored notifications from the view model's LiveData and redraws the whole
 * list on each emission. Row taps and option menus call back into the activity through the inner
 * adapter, and the view model does the reads, deletes and clears. Each of those changes reaches
 * the screen only through the next emission of the observed list, because no handler here edits
 * the adapter directly. A row opens its target by matching the stored action id to a
 * NotificationAction and building that screen's intent from the stored payload.
 */
package id.selsaro.plus.ui.component.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.local.notification.NotificationData
import id.selsaro.plus.data.model.ReaderHeads
import id.selsaro.plus.data.state.NotificationAction
import id.selsaro.plus.data.state.ReadState
import id.selsaro.plus.databinding.ActivityNotificationBinding
import id.selsaro.plus.databinding.ItemNotificationBinding
import id.selsaro.plus.ui.component.account.details.AccountActivity
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import id.selsaro.plus.ui.component.reader.ReaderActivity
import id.selsaro.plus.ui.component.reply.ReplyActivity
import id.selsaro.plus.ui.component.series.SeriesActivity
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.getTimeAgo
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.PreferencesManager
import javax.inject.Inject
import org.json.JSONObject

/**
 * Inbox of the stored push notifications: newest first, unread ones marked. A tap marks the entry
 * read and opens what it points at, as the push itself would; the toolbar marks all read or clears
 * the list.
 */
@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {

    @Inject lateinit var preferences: PreferencesManager

    private lateinit var binding: ActivityNotificationBinding
    private val viewModel: NotificationViewModel by viewModels()
    /**
     * An inner class, so each row's click can call openNotification and openOptions on this
     * activity.
     */
    private val notificationAdapter = NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvNotification.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvNotification.adapter = notificationAdapter

        binding.ivReadAll.setOnClickListener {
            DialogConfirm(this).apply {
                titleText = getString(R.string.title_dialog_notification_read_all)
                messageText = getString(R.string.message_dialog_notification_read_all)
                onConfirmClick = { viewModel.readAll() }
            }.show()
        }
        binding.ivClear.setOnClickListener {
            DialogConfirm(this).apply {
                titleText = getString(R.string.title_dialog_notification_clear)
                messageText = getString(R.string.message_dialog_notification_clear)
                onConfirmClick = { viewModel.clear() }
            }.show()
        }

        // Every emission replaces the adapter contents. An empty list hides the list view and
        // shows the empty-state layout instead.
        viewModel.getList(LIST_LIMIT).observe(this) { list ->
            notificationAdapter.setData(list)
            binding.llEmpty.root.isVisible = list.isEmpty()
            binding.rvNotification.isVisible = list.isNotEmpty()
        }
    }

    private fun openNotification(data: NotificationData) {
        // The entry is marked read before any intent is built, so it is marked even when nothing
        // can be opened. An entry with a null id is never marked.
        data.id?.let { viewModel.read(it) }
        // An action id that matches no entry gives null, which falls to the else branch and opens
        // nothing.
        val action = NotificationAction.entries.firstOrNull { it.id == data.actionId }
        val pushData = data.data
        // Any exception while building the intent, such as a payload that is not JSON or lacks
        // series_id, makes the result null, and the tap then only marks the entry read. Example:
        // BOOKMARK with data {"series_id":"12"} opens the series screen for "12".
        val intent: Intent? = runCatching {
            when (action) {
                NotificationAction.BROWSER -> Intent(Intent.ACTION_VIEW, Uri.parse(pushData))
                NotificationAction.BOOKMARK -> SeriesActivity.createIntent(this, JSONObject(pushData.orEmpty()).getString("series_id"))
                NotificationAction.PURCHASE -> PurchaseActivity.createIntent(this, JSONObject(pushData.orEmpty()).getString("order_id"))
                NotificationAction.SERIES -> pushData?.let { SeriesActivity.createIntent(this, it) }
                NotificationAction.CHAPTER -> pushData?.let {
                    ReaderActivity.createIntent(this, Extension.json.decodeFromString(ReaderHeads.serializer(), it))
                }
                NotificationAction.REPLY -> pushData?.let { ReplyActivity.createIntent(this, it) }
                NotificationAction.USER -> pushData?.let { AccountActivity.createIntent(this, it) }
                else -> null
            }
        }.getOrNull()
        // Starting is wrapped as well, so a browser link that no installed app can handle is
        // dropped without an error.
        intent?.let { runCatching { startActivity(it) } }
    }

    private fun openOptions(anchor: android.view.View, data: NotificationData) {
        // Entries without an id get no menu, since both actions need the id.
        val id = data.id ?: return
        PopupMenu(this, anchor).apply {
            // The mark-as-read item appears only for unread entries, while delete is always
            // offered.
            if (data.readState == ReadState.UNREAD.id) {
                menu.add(0, MENU_READ, 0, getString(R.string.mark_as_read))
            }
            menu.add(0, MENU_DELETE, 1, getString(R.string.delete))
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    MENU_READ -> viewModel.read(id)
                    MENU_DELETE -> viewModel.delete(id)
                }
                // Returning true marks every click as handled, including the ids this listener
                // does not act on.
                true
            }
        }.show()
    }

    private inner class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
        private val listItem = mutableListOf<NotificationData>()

        /**
         * A full replace, so the adapter always mirrors the latest list exactly, with no item
         * diffing.
         */
        fun setData(list: List<NotificationData>) {
            listItem.clear()
            listItem.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = listItem.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItem(listItem[position])
        }

        inner class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindItem(data: NotificationData) = with(binding) {
                tvTitle.text = data.title
                tvMessage.text = data.message
                tvCategory.text = data.categoryName
                tvCategory.isVisible = !data.categoryName.isNullOrEmpty()
                // The original creation time is preferred, and the stored creation time is used
                // when it is null.
                tvTime.text = root.context.getTimeAgo(data.originCreatedAt ?: data.createdAt)
                // The image card is hidden for a null or empty image, and loading runs only for a
                // non-null one.
                cvRectangle.isVisible = !data.image.isNullOrEmpty()
                data.image?.let { ivRectangle.loadImage(it) }
                // Unread entries stand out; read ones are dimmed.
                root.alpha = if (data.readState == ReadState.UNREAD.id) 1f else 0.6f
                // The listeners capture the data bound here, so a recycled row acts on its newest
                // item.
                root.setOnClickListener { openNotification(data) }
                ivOptions.setOnClickListener { openOptions(it, data) }
            }
        }
    }

    companion object {
        private const val LIST_LIMIT = 50
        /**
         * Menu item ids that the popup listener uses to tell the two actions apart.
         */
        private const val MENU_READ = 1
        private const val MENU_DELETE = 2
    }
}
