/*
 * Sends notification requests through a NotificationsService created on each call. Only
 * preferences are cached, under NOTIF_PREFS. Token upload, paged notifications, unread count and
 * preference updates always make a new request.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.requests.GetNotificationsPreferencesResponse
import com.bridelor.consumers.data.model.requests.GetNotificationsResponse
import com.bridelor.consumers.data.model.requests.SendFCMTokenRequest
import com.bridelor.consumers.data.model.requests.SetNotificationsPreferencesRequest
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.model.responses.GetNotificationsUnreadCountResponse
import com.bridelor.consumers.data.services.NotificationsService
import io.reactivex.rxjava3.core.Observable

object NotificationsRepository : BaseRepository() {
    fun sendFCMToken(token: String?): Observable<BaseResponse> {
        val service = PulsAPI().createService(NotificationsService::class.java)
        // The token is forwarded even when null, tagged with the platform string "android".
        return service.sendFCMToken(SendFCMTokenRequest(token, "android"))
    }

    fun getNotifications(offset: Int, limit: Int): Observable<GetNotificationsResponse> {
        val service = PulsAPI().createService(NotificationsService::class.java)
        // offset and limit go straight to the service and no page is cached, so every page is a
        // new request.
        return service.getNotifications(offset, limit)
    }

    fun getNotificationsUnreadCount(): Observable<GetNotificationsUnreadCountResponse> {
        val service = PulsAPI().createService(NotificationsService::class.java)
        return service.getNotificationsUnreadCount()
    }

    fun getNotificationsPreferences(
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetNotificationsPreferencesResponse> {
        val service = PulsAPI().createService(NotificationsService::class.java)
        val remoteResource = service.getNotificationsPreferences()
        // After a first response, each later call without onlyCacheIfExists starts a new fetch.
        // Unless invalidateCache is set, the old preferences are replayed first, and the new ones
        // follow only if they are not equal.
        return getCachedResource(
            CacheType.NOTIF_PREFS,
            "notification-prefs",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }

    /**
     * Leaves the NOTIF_PREFS entry untouched, so a read with onlyCacheIfExists keeps returning the
     * preferences held before this update.
     */
    fun setNotificationsPreferences(request: SetNotificationsPreferencesRequest): Observable<BaseResponse> {
        val service = PulsAPI().createService(NotificationsService::class.java)
        return service.setNotificationsPreferences(request)
    }
}
