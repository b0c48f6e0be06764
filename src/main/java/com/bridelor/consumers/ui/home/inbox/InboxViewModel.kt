/*
 * Pages notifications into a list that Compose observes. Each loadNotifications call requests
 * pageSize items at the current offset and passes isLoadingNotifications to executeObservable. The
 * result callback appends the items and then advances offset, isLastPage and the read and empty
 * flags.
 */
package com.bridelor.consumers.ui.home.inbox

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bridelor.consumers.data.model.entities.Notification
import com.bridelor.consumers.domain.usecases.NotificationsUseCase
import com.bridelor.data.models.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

class InboxViewModel : BaseViewModel() {
    val notificationsList: SnapshotStateList<Notification> = mutableStateListOf<Notification>()
    val notificationsUseCase = NotificationsUseCase()
    val isLoadingNotifications = mutableStateOf(false)
    var offset = 0
    val pageSize = 20

    var hasUnreadNotifications: Boolean by mutableStateOf(false)
    var isEmpty: Boolean by mutableStateOf(false)

    var request: Disposable? = null

    var isLastPage: Boolean = false

    fun loadNotifications() {
        val observable = notificationsUseCase.getNotifications(offset, pageSize)

        executeObservable(isLoadingNotifications, observable) { data ->
            notificationsList.addAll(data)
            request = null

            // A short page marks the end, so 13 items gives true. A final page of exactly 20
            // leaves it false until a later call returns fewer.
            isLastPage = data.size < pageSize
            // This adds pageSize, not data.size, so after pages of 20 and 13 the offset is 40.
            offset += pageSize

            // Both flags come from the whole accumulated list, not just the page that arrived.
            hasUnreadNotifications = notificationsList.any { !it.read }
            isEmpty = notificationsList.isEmpty()
        }
    }
}
