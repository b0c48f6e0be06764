/*
 * Supplies a fixed list of service funnels and builds web page URLs on DomainModule.webUrlHost.
 * Every built URL carries the account id, origin=ConsumerApp and on_done_thankyou_message=1.
 * getFunnelsList emits its list once. The builders take either a Funnel from that list, an
 * optional promo code, or a page name.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.domain.DomainModule
import io.reactivex.rxjava3.core.Observable

class FunnelUseCase {
    fun getFunnelsList(): Observable<List<Funnel>> {
        // Emitted as a single item in this order; the last entry, See all, points at
        // book-a-service.
        return Observable.just(
            listOf(
                Funnel(
                    "Home\nappliances",
                    "home_appliances",
                    "create-appointment/home-appliances"
                ),
                Funnel(
                    "TV\nmounting",
                    "tv_mounting",
                    "create-appointment/tv-mounting"
                ),
                Funnel(
                    "Handyman\nservices",
                    "handyman",
                    "create-appointment/select-issue"
                ),
                Funnel(
                    "Furniture\nassembly",
                    "furniture",
                    "create-appointment/select-issue?sid=321"
                ),
                Funnel(
                    "Drywall\nrepair",
                    "drywall",
                    "create-appointment/select-issue?sid=320"
                ),
                Funnel(
                    "Wall\nhanging",
                    "wall_hanging",
                    "create-appointment/select-issue?sid=322"
                ),
                Funnel(
                    "Electrical\nservices",
                    "electrical_services",
                    "create-appointment/select-issue?sid=339"
                ),
                Funnel(
                    "Light\ninstallation",
                    "light_installation",
                    "create-appointment/select-issue?sid=338"
                ),
                Funnel(
                    "Window\ntreatments",
                    "window_treatment",
                    "create-appointment/select-issue?sid=336"
                ),
                Funnel(
                    "Fan\ninstallation",
                    "fan_installation",
                    "create-appointment/select-issue?sid=334"
                ),
                Funnel(
                    "Plumbing",
                    "plumbing",
                    "plumbing"
                ),
                Funnel(
                    "See all",
                    "see_all",
                    "book-a-service"
                )
            )
        )
    }

    fun webviewUrlForFunnel(funnel: Funnel, account: Account?): String {
        // Paths that already hold a query need & instead of ?. A url of
        // create-appointment/select-issue?sid=321 becomes ...sid=321&existing_account_id=...,
        // while plumbing becomes plumbing?existing_account_id=....
        val separator = if (funnel.url.contains('?')) "&" else "?"
        // The url is joined to the host without adding a slash. A null account puts the text null
        // into existing_account_id, as Kotlin string templates do.
        return "${DomainModule.webUrlHost}${funnel.url}${separator}existing_account_id=${account?.id}&origin=ConsumerApp&on_done_thankyou_message=1"
    }

    fun bookAServiceUrl(account: Account?, promoCode: String? = null): String {
        // The promo code is appended without encoding and only when it is non-null; for example,
        // SAVE10 adds &apply_promocode=SAVE10 after the fixed parameters.
        return "${DomainModule.webUrlHost}book-a-service?existing_account_id=${account?.id}&origin=ConsumerApp&on_done_thankyou_message=1" + if (promoCode != null)
            "&apply_promocode=${promoCode}" else ""
    }

    fun genericWebviewUrl(pageName: String): String {
        // Uses the account that AccountUseCase has cached instead of taking one as a parameter.
        val account = AccountUseCase().getCachedAccount()
        return "${DomainModule.webUrlHost}${pageName}?existing_account_id=${account?.id}&origin=ConsumerApp&on_done_thankyou_message=1"
    }
}
