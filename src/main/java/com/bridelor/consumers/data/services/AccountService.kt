/*
 * Retrofit contract for the account endpoints: account data, home screen, marketing content,
 * funnels and a free subscription. Each method returns an Observable that makes the HTTP call when
 * subscribed. Paths start with "/", so Retrofit resolves them from the host root of the base URL.
 */
package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.requests.SubscribeFreemiumRequest
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.model.responses.GetAccountResponse
import com.bridelor.consumers.data.model.responses.GetFunnelsResponse
import com.bridelor.consumers.data.model.responses.GetHomescreenResponse
import com.bridelor.consumers.data.model.responses.GetMarketingContentResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountService {

  @GET("/account") fun getAccount(): Observable<GetAccountResponse>

  @GET("/home") fun getHomescreenData(): Observable<GetHomescreenResponse>

  @GET("/marketing-content")
  fun getMarketingContent(): Observable<GetMarketingContentResponse>

  @GET("/funnels") fun getFunnels(): Observable<GetFunnelsResponse>

  /**
   * Sends the request object as the body; the reply is read only as the shared BaseResponse type.
   */
  @POST("/subscription-free")
  fun subscribeFreemium(@Body request: SubscribeFreemiumRequest): Observable<BaseResponse>
}
