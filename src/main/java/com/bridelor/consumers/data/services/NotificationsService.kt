/*
 * Retrofit contract for notifications: a paged list, reading and replacing preferences, an unread
 * count, and registering the device's FCM token. Paging uses offset and limit query parameters.
 */
package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.requests.GetNotificationsPreferencesResponse
import com.bridelor.consumers.data.model.requests.GetNotificationsResponse
import com.bridelor.consumers.data.model.requests.SendFCMTokenRequest
import com.bridelor.consumers.data.model.requests.SetNotificationsPreferencesRequest
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.model.responses.GetNotificationsUnreadCountResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NotificationsService {

  /**
   * Offset-based paging: offset 20 with the default limit asks for
   * "/notification?offset=20&limit=10", the third page of ten.
   */
  @GET("/notification")
  fun getNotifications(
      @Query("offset") offset: Int,
      @Query("limit") limit: Int = 10
  ): Observable<GetNotificationsResponse>

  @GET("/notification/preferences")
  fun getNotificationsPreferences(): Observable<GetNotificationsPreferencesResponse>

  /**
   * PUT sends the whole preferences object in the body; the reply is only a BaseResponse.
   */
  @PUT("/notification/preferences")
  fun setNotificationsPreferences(
      @Body request: SetNotificationsPreferencesRequest
  ): Observable<BaseResponse>

  @GET("/notification/count-unread")
  fun getNotificationsUnreadCount(): Observable<GetNotificationsUnreadCountResponse>

  /**
   * Posts the FCM token in the body so the server can send pushes to this device.
   */
  @POST("/notification/register")
  fun sendFCMToken(@Body request: SendFCMTokenRequest): Observable<BaseResponse>
}
