/*
 * Wraps the account repository for account, homescreen, subscription and marketing calls, mapping
 * responses into app models. Fetched accounts are saved to shared preferences, which also hold the
 * tokens read by the auth check and cleared on logout.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.consumers.data.model.entities.UserHomescreen
import com.bridelor.consumers.data.model.enums.MembershipPlanEnum
import com.bridelor.consumers.data.model.responses.BaseResponse
import com.bridelor.consumers.data.repositories.AccountRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import io.reactivex.rxjava3.core.Observable

class AccountUseCase {

    fun getAccountFromServer(invalidateCache: Boolean = true, onlyCacheIfExists: Boolean = false) : Observable<Account> {
        return AccountRepository.getAccount(invalidateCache, onlyCacheIfExists).map {
            Account(it)
        }.doOnNext {
            SharedPrefsRepository.account = it
        }
    }

    fun getHomescreenData() = AccountRepository.getHomescreenData().map {
        UserHomescreen.from(it.data)
    }

    fun subscribeFreemiumSubscription(): Observable<BaseResponse> =
        AccountRepository.subscribeFreemiumSubscription(MembershipPlanEnum.PLUS_VIP.id)

    fun getAccount(invalidateCache: Boolean = true, onlyCacheIfExists: Boolean = false) = getAccountFromServer(invalidateCache, onlyCacheIfExists)
    fun getCachedAccount() = SharedPrefsRepository.account

    fun isAuthenticated() : Boolean {
        val token = SharedPrefsRepository.token
        // Authenticated only when both the access token and the refresh token are non-empty.
        return !(token.isNullOrEmpty() || SharedPrefsRepository.refreshToken.isNullOrEmpty())
    }
    
    fun logout() {
        SharedPrefsRepository.token = null
        SharedPrefsRepository.refreshToken = null
        SharedPrefsRepository.onboardingPresented = false
    }

    fun getMarketingContent(): Observable<MarketingItem> = AccountRepository.getMarketingContent()
        .map {
            // first() throws on an empty data list, which the Observable delivers as an error;
            // null title, content and redirect_url become empty strings.
            val item = it.data.first()
            MarketingItem(item.header, item.title ?: "", item.content ?: "", item.redirect_url ?: "")
        }
}
