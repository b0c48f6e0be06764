/*
 * Holds the dashboard screen's data in Compose MutableState, so UI that reads these properties
 * recomposes when a value is replaced. loadData starts five separate loads, each handing a
 * use-case source and a callback to executeObservable from BaseViewModel. Each callback stores its
 * result in one property, and two of them also derive more values. The account callback sets the
 * discount message and freemium flag, and the homescreen callback sets the title. A derived value
 * only reads data stored by its own callback, so the order in which the loads finish does not
 * change it. The freemium dialog flag lives in the companion object, so every instance shares it.
 */
package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.consumers.data.model.entities.UserHomescreen
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.BlogpostsUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.data.models.BaseViewModel

class DashboardViewModel: BaseViewModel() {
    private val accountUseCase = AccountUseCase()

    /**
     * Each property below wraps a private state holder in this way, so reads and writes go through
     * Compose state.
     */
    private val accountState: MutableState<Account?> = mutableStateOf(null)
    var account: Account?
        get() = accountState.value
        set(value) {
            accountState.value = value
        }

    private val homescreenDataState: MutableState<UserHomescreen?> = mutableStateOf(null)
    var homescreenData: UserHomescreen?
        get() = homescreenDataState.value
        set(value) {
            homescreenDataState.value = value
        }

    private val funnelsListState = mutableStateOf<List<Funnel>?>(null)
    var funnelsList: List<Funnel>?
        get() = funnelsListState.value
        set(value) {
            funnelsListState.value = value
        }

    private val blogArticlesState: MutableState<List<BlogArticle>?> = mutableStateOf(null)
    var blogArticles: List<BlogArticle>?
        get() = blogArticlesState.value
        set(value) {
            blogArticlesState.value = value
        }

    private val marketingContentState: MutableState<MarketingItem?> = mutableStateOf(null)
    var marketingContent: MarketingItem?
        get() = marketingContentState.value
        set(value) {
            marketingContentState.value = value
        }

    private val membershipDiscountMessageState = mutableStateOf<String?>(null)
    var membershipDiscountMessage: String?
        get() = membershipDiscountMessageState.value
        set(value) {
            membershipDiscountMessageState.value = value
        }

    /**
     * Unlike the nullable fields, this starts as false, so the UI sees "not eligible" until an
     * account arrives.
     */
    private val isFreemiumEligibleState = mutableStateOf(false)
    var isFreemiumEligible: Boolean
        get() = isFreemiumEligibleState.value
        set(value) {
            isFreemiumEligibleState.value = value
        }

    private val titleState = mutableStateOf<String?>(null)
    var title: String?
        get() = titleState.value
        set(value) {
            titleState.value = value
        }

    /**
     * No loader waits for another or reads another's result, so they can be reordered or called
     * alone.
     */
    fun loadData() {
        loadAccount()
        loadHomescreenData()
        loadFunnels()
        loadBlogArticles()
        loadMarketingContent()
    }

    protected fun loadAccount() {
        executeObservable(
            null,
            accountUseCase.getAccount(false),
        ) { account ->
            run {
                this.account = account
                // For example, a default benefit with discountPercent 15.0 gives "Get 15% off your
                // booking!". If the account, membership or benefit is missing, the message becomes
                // null. The "%.0f" format uses the default locale and drops the decimals.
                membershipDiscountMessage = this@DashboardViewModel.account?.membership?.defaultBenefit?.let {
                    benefit ->
                    "Get ${String.format("%.0f", benefit.discountPercent)}% off your booking!"
                }
                // A null account or a null eligibility value both count as not eligible.
                isFreemiumEligible = this@DashboardViewModel.account?.freemiumEligibility ?: false
                // The dialog flag is shared across instances and only set once
                if (showFreemiumDialog == null) {
                    showFreemiumDialog = isFreemiumEligible
                }
                // The run block's last expression is the callback's result, so Unit is given
                // explicitly.
                Unit
            }
        }
    }

    private fun loadHomescreenData() {
        executeObservable(
            null,
            accountUseCase.getHomescreenData(),
        ) { homescreenData ->
            run {
                this.homescreenData = homescreenData
                // An empty appointments list picks the first greeting, and a null homescreen or
                // null appointments list picks the second.
                title =
                    if (this@DashboardViewModel.homescreenData?.appointments?.isEmpty() == true) {
                        "How can we help\nyour home today?"
                    } else {
                        "Your go-to expert for\nall your home care needs"
                    }
                Unit
            }
        }
    }

    private fun loadFunnels() {
        executeObservable(
            null,
            FunnelUseCase().getFunnelsList(),
        ) { funnelList ->
            run {
                funnelsList = funnelList
                Unit
            }
        }
    }

    private fun loadBlogArticles() {
        executeObservable(
            null,
            BlogpostsUseCase().getBlogposts(),
        ) { blogArticles ->
            run {
                this.blogArticles = blogArticles
                Unit
            }
        }
    }

    private fun loadMarketingContent() {
        // This load builds its own AccountUseCase rather than using the accountUseCase field.
        executeObservable(
            null,
            AccountUseCase().getMarketingContent(),
        ) { marketingContent ->
            run {
                this.marketingContent = marketingContent
                Unit
            }
        }
    }

    /**
     * This state belongs to the class rather than to any one view model, so it outlives each
     * instance and is seen by all of them.
     */
    companion object {
        private val showFreemiumDialogState: MutableState<Boolean?> = mutableStateOf(null)
        var showFreemiumDialog: Boolean?
            get() = showFreemiumDialogState.value
            set(value) {
                showFreemiumDialogState.value = value
            }
    }
}
