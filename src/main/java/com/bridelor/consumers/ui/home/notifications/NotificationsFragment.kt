/*
 * Shows the user's notifications page by page using offset paging. loadNotifications fetches
 * pageSize items at the current offset and appends them to notificationsList. On success it
 * advances the offset, decides whether the last page was reached, and hands the whole accumulated
 * list to the adapter through showNotifications. A scroll listener starts the next load once the
 * end of the list is visible, guarded by request, which is non-null only while a fetch is running.
 * The first page is requested from onViewCreated.
 */
package com.bridelor.consumers.ui.home.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridelor.consumers.data.model.entities.Notification
import com.bridelor.consumers.databinding.FragmentNotificationsBinding
import com.bridelor.consumers.domain.usecases.NotificationsUseCase
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.utils.applySchedulers

import io.reactivex.rxjava3.disposables.Disposable

class NotificationsFragment : BaseFragment() {
    val pageSize = 20
    override lateinit var binding: FragmentNotificationsBinding
    val notificationsList: MutableList<Notification> = mutableListOf()
    var request: Disposable? = null
    /**
     * A pending request doubles as the loading flag, so scroll events during a fetch do not start
     * a second one.
     */
    val isLoading get() = request != null
    var isLastPage = false
    var offset = 0
    val notificationsUseCase = NotificationsUseCase()
    var adapter: NotificationsAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the next page once the list is scrolled to its end
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager?.let {
                    val visibleitemcount = it.childCount
                    val totalitemcount = it.itemCount
                    val firstVisibleItemPositions = it.findFirstVisibleItemPosition()
                    if (!isLoading && !isLastPage) {
                        // With 20 rows plus the loader there are 21 items; first visible 12 and 9
                        // children give 21 >= 21, so the next page loads. The pageSize check stops
                        // paging when fewer than 20 items exist.
                        if (visibleitemcount + firstVisibleItemPositions >= totalitemcount && firstVisibleItemPositions >= 0 && totalitemcount >= pageSize) {
                            loadNotifications()
                        }
                    }
                }
            }
        }
        binding.rvNotifications.addOnScrollListener(scrollListener)
        adapter = NotificationsAdapter {

        }
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvNotifications.layoutManager = layoutManager
        binding.rvNotifications.addItemDecoration(NotificationsItemSpacingDecorator())
        binding.rvNotifications.isVerticalScrollBarEnabled = true
        binding.rvNotifications.adapter = adapter
        loadNotifications()
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnManage.setOnClickListener {

        }
    }

    fun loadNotifications() {
        request = notificationsUseCase.getNotifications(offset, pageSize).applySchedulers(this)
            .subscribe({
                notificationsList += it
                request = null
                // A page shorter than pageSize marks the end: 7 of 20 sets isLastPage, which hides
                // the loader row and stops scroll loads.
                isLastPage = it.size < pageSize
                // Offset grows by pageSize rather than by the count received.
                offset += pageSize
                showNotifications(!isLastPage)
            }, {
                // Cleared on a failure too, so the next scroll can ask for the page again.
                request = null
            })
    }

    fun showNotifications(
        showLoader: Boolean = false
    ) {
        adapter?.showLoader = showLoader
        // The adapter is given the full accumulated list each time and clears and refills its own
        // copy.
        adapter?.replaceNotifications(notificationsList)
        binding.emptyView.showIf(notificationsList.isEmpty())
        binding.rvNotifications.showIf(notificationsList.isNotEmpty())
    }
}
