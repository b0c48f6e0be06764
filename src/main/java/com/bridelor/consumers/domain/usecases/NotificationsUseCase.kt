/*
 * Thin layer over NotificationsRepository that turns response objects with nullable fields into
 * Notification and NotificationPreferences values with defaults. It also turns preference values
 * back into a request. Token sending and preference saving return the repository's BaseResponse
 * unchanged.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.Notification
import com.bridelor.consumers.data.model.entities.NotificationPreferences
import com.bridelor.consumers.data.model.requests.SetNotificationsPreferencesRequest
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.repositories.NotificationsRepository
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class NotificationsUseCase {

    fun sendFCMToken(token: String?): Observable<BaseResponse> {
        return NotificationsRepository.sendFCMToken(token)
    }

    fun getNotificationsUnreadCount(): Observable<Int> {
        // Missing data or a missing count reads as 0 unread.
        return NotificationsRepository.getNotificationsUnreadCount().map { it.data?.notifications_count ?: 0 }
    }

    fun getNotifications(offset: Int, limit: Int): Observable<List<Notification>> {
        return NotificationsRepository.getNotifications(offset, limit).map {
            it.data.notifications.map {
                // Missing fields become empty text, unread, and a creation time of now.
                Notification(it.message ?: "", it.message_type ?: "", it.is_read ?: false, it.created ?: Date())
            }
        }
    }

    fun getNotificationsPreferances(invalidateCache:Boolean = false, onlyCacheIfExists: Boolean = false): Observable<List<NotificationPreferences>> {
        // A null data or preferences list yields an empty list rather than an error, and a missing
        // id becomes 0.
        return NotificationsRepository.getNotificationsPreferences(invalidateCache, onlyCacheIfExists).map { it.data?.preferences?.map {
            NotificationPreferences(it.id ?: 0, it.title ?: "", it.selected ?: false)
        } ?: listOf() }
    }

    fun saveNotificationsPreferences(prefs: List<NotificationPreferences>): Observable<BaseResponse> {
        // Keeps the input order, with one request preference per item.
        val preferences = prefs.map { SetNotificationsPreferencesRequest.Preference(it.id, it.title, it.selected) }
        val req = SetNotificationsPreferencesRequest(preferences)
        return NotificationsRepository.setNotificationsPreferences(req)
    }


}
