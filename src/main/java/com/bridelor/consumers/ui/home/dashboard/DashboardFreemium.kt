/*
 * Shows the freemium membership view on the dashboard, with a close button and no bottom padding.
 * Its callbacks are wired to a dialog flag and to the caller's booking and terms handlers.
 */
package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.bridelor.consumers.ui.home.membership.FreemiumView
import com.bridelor.consumers.ui.home.membership.MembershipViewModel

/**
 * The view model and callbacks are stored here so the composable can later be invoked with no
 * arguments.
 */
internal class DashboardFreemium(
    private val membershipViewModel: MembershipViewModel,
    private val onBookAServiceClicked: (String?) -> Unit,
    private val tacClicked: () -> Unit
)
{
    /**
     * showFreemiumDialog is reached through the DashboardViewModel type name, not through an
     * instance, so both buttons write one shared value.
     */
    @Composable
    operator fun invoke()
    {
        // Closing only hides the freemium dialog. The booking button hides it first and then
        // starts booking with a null argument.
        FreemiumView(
            viewModel = membershipViewModel,
            bottomPadding = 0.dp,
            showClose = true,
            closeClicked = {
                DashboardViewModel.showFreemiumDialog = false
            },
            bookServiceButtonClicked = {
                DashboardViewModel.showFreemiumDialog = false
                onBookAServiceClicked(null)
            },
            tacClicked = {
                tacClicked()
            }
        )
    }
}
