/*
 * Subscribes the account to the freemium plan and then fetches the account again. When the chain
 * completes, it sets joinedSuccessfully and calls the optional onJoinedSuccessfully callback.
 * subscribingLoadingState is passed along with the chained request.
 */
package com.bridelor.consumers.ui.home.membership

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.data.models.BaseViewModel

class MembershipViewModel(var onJoinedSuccessfully: (() -> Unit)? = null) : BaseViewModel() {
    private val accountUseCase = AccountUseCase()
    val subscribingLoadingState = mutableStateOf(false)
    var joinedSuccessfully by mutableStateOf(false)

    fun joinFreemium() {
        // flatMap starts the account fetch only after the subscription call emits, so a failed
        // subscription never triggers it.
        val observable = accountUseCase.subscribeFreemiumSubscription().flatMap {
            accountUseCase.getAccount(true)
        }
        executeObservable(subscribingLoadingState, observable) {
            joinedSuccessfully = true
            onJoinedSuccessfully?.invoke()
        }
    }
}
