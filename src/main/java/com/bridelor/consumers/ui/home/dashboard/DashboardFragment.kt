/*
 * Shows the home dashboard as a Compose screen and turns its taps into navigation. The view model
 * loads the dashboard data each time the view is built, and the membership view model's join
 * callback triggers a reload. Most callbacks open the web view destination with a URL built or
 * chosen here. Appointment taps open the details destination, and the membership shortcut switches
 * tabs through the hosting activity.
 */
package com.bridelor.consumers.ui.home.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.home.membership.MembershipViewModel

class DashboardFragment: BaseFragment() {

    /**
     * Both view models are scoped to this fragment through `viewModels()`, so they outlive view
     * recreation but not the fragment.
     */
    private val viewModel: DashboardViewModel by viewModels()
    private val membershipViewModel: MembershipViewModel by viewModels()
    /**
     * Kept as a field for the funnel callback; the book-a-service callback builds its own instance
     * on each tap.
     */
    private val funnelUseCase = FunnelUseCase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) :View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses a safe call, so nothing happens when no base activity is available.
        getBaseActivity()?.makeStatusBarTransparent()

        // Runs on every view creation, including a return from the back stack, so the dashboard is
        // refreshed each time it is shown again.
        viewModel.loadData()

        // Reassigned on each view creation, so it always reloads through the current fragment's
        // view model after a successful join.
        membershipViewModel.onJoinedSuccessfully = {
            viewModel.loadData()
        }

        // The UI is a `ComposeView` rather than an inflated layout, and the callbacks below
        // navigate through this fragment's nav controller.
        return ComposeView(requireContext()).apply {
            setContent {
                // The funnel URL combines the funnel with the account from
                // `SharedPrefsRepository`, while the booking URL uses the cached account plus the
                // promo code. A blog article with a null URL is ignored.
                DashboardView(
                    viewModel,
                    membershipViewModel = membershipViewModel,
                    onFunnelClicked = { funnel ->
                        val url =
                            funnelUseCase.webviewUrlForFunnel(funnel, SharedPrefsRepository.account)
                        findNavController().navigate(
                            DashboardFragmentDirections.actionMainFragmentToWebViewFragment(
                                url
                            )
                        )
                    },
                    onMarketingItemClicked = { item ->
                        findNavController().navigate(
                            DashboardFragmentDirections.actionMainFragmentToWebViewFragment(
                                item.url
                            )
                        )
                    },
                    onBookAServiceClicked = { promoCode ->
                        val url = FunnelUseCase().bookAServiceUrl(
                            AccountUseCase().getCachedAccount(),
                            promoCode
                        )
                        findNavController().navigate(
                            DashboardFragmentDirections.actionMainFragmentToWebViewFragment(
                                url
                            )
                        )
                    },
                    onGoToMembershipTab = {
                        selectTab(R.id.membershipFragment)
                    },
                    openAppointment = { id ->
                        openAppointment(id)
                    },
                    onBlogArticleClicked = { article ->
                        article.url?.let { url ->
                            findNavController().navigate(
                                DashboardFragmentDirections.actionMainFragmentToWebViewFragment(
                                    url
                                )
                            )
                        }
                    },
                    tacClicked = {
                        findNavController().navigate(
                            DashboardFragmentDirections.actionMainFragmentToWebViewFragment(
                                "https://company.example/terms"
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * If the base activity is missing or is not a `HomeActivity`, the tab switch does nothing.
     */
    private fun selectTab(@IdRes tab: Int) {
        val mainActivity = getBaseActivity() as? HomeActivity
        mainActivity?.selectTab(tab)
    }

    /**
     * The appointment id is passed as the navigation argument of the generated details action.
     */
    private fun openAppointment(appointmentId: Int) {
        findNavController().navigate(
            DashboardFragmentDirections.actionMainFragmentToAppointmentDetailsFragment(
                appointmentId
            )
        )
    }
}
