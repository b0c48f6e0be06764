/*
 * Exposes account requests as RxJava Observables built on a PulsAPI-created AccountService.
 * Account, funnel and marketing-content reads go through the shared getCachedResource cache, each
 * under one fixed key for its CacheType. Homescreen data and freemium subscription call the
 * service directly and are never cached.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.requests.SubscribeFreemiumRequest
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.model.responses.GetAccountResponse
import com.bridelor.consumers.data.model.responses.GetFunnelsResponse
import com.bridelor.consumers.data.model.responses.GetHomescreenResponse
import com.bridelor.consumers.data.model.responses.GetMarketingContentResponse
import com.bridelor.consumers.data.services.AccountService
import io.reactivex.rxjava3.core.Observable

object AccountRepository : BaseRepository() {
    /**
     * Created once when the object is first used and shared by the cached reads; the uncached
     * methods below build their own service on each call.
     */
    val api: AccountService = PulsAPI().createService(AccountService::class.java)

    /**
     * With onlyCacheIfExists, an existing entry is returned as it is; with invalidateCache, only
     * the fresh response comes back, instead of the old value merged ahead of it.
     */
    fun getAccount(invalidateCache: Boolean = false, onlyCacheIfExists: Boolean = false): Observable<GetAccountResponse> {
        val remoteResource = api.getAccount()
        return getCachedResource(CacheType.ACCOUNT, "account", remoteResource, invalidateCache, onlyCacheIfExists)
    }

    fun getHomescreenData(): Observable<GetHomescreenResponse> {
        val service = PulsAPI().createService(AccountService::class.java)
        return service.getHomescreenData()
    }

    fun subscribeFreemiumSubscription(planId: Int): Observable<BaseResponse> {
        val service = PulsAPI().createService(AccountService::class.java)
        return service.subscribeFreemium(SubscribeFreemiumRequest(planId))
    }

    fun getFunnels(invalidateCache: Boolean = false, onlyCacheIfExists: Boolean = false): Observable<GetFunnelsResponse> {
        val remoteResource = api.getFunnels()
        return getCachedResource(CacheType.FUNNELS, "funnels", remoteResource, invalidateCache, onlyCacheIfExists)
    }

    fun getMarketingContent(
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetMarketingContentResponse> {
        val remoteResource = api.getMarketingContent()
        return getCachedResource(CacheType.MARKETING_CONTENT, "marketing-content", remoteResource, invalidateCache, onlyCacheIfExists)
    }
}
