/*
 * Renders notifications in a RecyclerView, optionally followed by one loader row. The adapter
 * keeps its own list, which callers fill through addNotifications, replaceNotifications or clear,
 * and each of these redraws every row. Rows are told apart by position alone: indices inside the
 * list are notification rows, and the one just past the end is the loader.
 */
package com.bridelor.consumers.ui.home.notifications

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Notification
import com.bridelor.consumers.databinding.ItemNotificationBinding
import com.bridelor.consumers.extensions.inflate
import com.bridelor.consumers.extensions.showIf

import java.text.SimpleDateFormat

class NotificationsAdapter(
    private val itemClick: (Notification) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showLoader: Boolean = false

    val VIEW_TYPE_ITEM = 1
    val VIEW_TYPE_LOADER = 2

    private val notificationsList: MutableList<Notification> = mutableListOf()
    /**
     * Only the hour and minute of each notification's created time are shown.
     */
    val dateFormat = SimpleDateFormat("HH:mm")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            NotificationHolder(parent.inflate(R.layout.item_notification))
        } else {
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.recyclerview_loader)) {}
        }
    }

    /**
     * With 20 notifications and showLoader true the count is 21, and position 20 becomes the
     * loader row.
     */
    override fun getItemCount(): Int = notificationsList.size + if (showLoader) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (position < notificationsList.size) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_LOADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader position has no notification, so binding stops here before the holder would
        // be cast to NotificationHolder.
        val notification = notificationsList.getOrNull(position) ?: return
        (holder as NotificationHolder).bindView(notification)
    }

    inner class NotificationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemNotificationBinding.bind(itemView)

        fun bindView(item: Notification) = with(binding) {
            root.clipToOutline = true
            tvTitle.text = item.messageType
            tvMessage.text = item.message
            // Read state picks the row background and the time colour, and it shows the unread
            // indicator only for unread items.
            val drawable =
                if (item.read) R.drawable.notification_read_background else R.drawable.notification_unread_background
            itemView.background = itemView.context.getDrawable(drawable)
            itemView.setOnClickListener {
                itemClick(item)
            }
            unreadIndicator.showIf(!item.read)
            binding.tvTime.setTextColor(
                Color.parseColor(
                    if (item.read) {
                        "#CECED8"
                    } else {
                        "#017AFF"
                    }
                )
            )
            binding.tvTime.text = "${dateFormat.format(item.created)}"
        }
    }

    /**
     * Items that contains already reports as present are skipped, so a page delivered twice does
     * not duplicate rows.
     */
    fun addNotifications(list: List<Notification>) {
        list.forEach {
            if (!notificationsList.contains(it)) {
                notificationsList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun replaceNotifications(list: List<Notification>) {
        notificationsList.clear()
        addNotifications(list)
    }

    fun clear() {
        notificationsList.clear()
        notifyDataSetChanged()
    }
}
