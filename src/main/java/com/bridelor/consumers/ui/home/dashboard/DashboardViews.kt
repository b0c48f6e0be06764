package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.consumers.data.model.enums.MembershipPlanEnum
import com.bridelor.consumers.ui.home.membership.MembershipViewModel
import com.bridelor.ui.toolkit.common.BaseScreen
import com.bridelor.ui.toolkit.common.PulsDialog
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import java.time.format.DateTimeFormatter

private val componentShape = RoundedCornerShape(11.dp)
private val dateFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy")
/**
 * This produces times such as "9:05PM". The AM/PM text and the month names above come from the
 * default locale.
 */
private val hourFormat = DateTimeFormatter.ofPattern("h:mma")

@Composable
fun DashboardView(
    viewModel: DashboardViewModel,
    membershipViewModel: MembershipViewModel,
    onFunnelClicked: (Funnel) -> Unit,
    onMarketingItemClicked: (MarketingItem) -> Unit,
    onBookAServiceClicked: (String) -> Unit,
    onGoToMembershipTab: () -> Unit,
    openAppointment: (Int) -> Unit,
    onBlogArticleClicked: (BlogArticle) -> Unit,
    tacClicked: () -> Unit
) {
    BaseScreen(viewModel) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F7FB))
                .verticalScroll(rememberScrollState())
        ) {
            // Width fills the screen and height follows the image's aspect ratio, so how much of
            // the content overlaps it varies with screen width.
            Image(
                painter = painterResource(R.drawable.ic_dashboard_illustration),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The Box stacks its children, so this Column is drawn over the illustration; the
            // white title and heading text depend on that backdrop.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 49.dp),
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(65.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A null title renders as empty text, but the 65dp row keeps its height, so
                    // the layout below does not shift.
                    PulsText(
                        text = viewModel.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp),
                        color = Color.White,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 30.sp
                    )
                }

                VerticalSpace(30.dp)

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                ) {

                    PulsText(
                        text = "Book a home service",
                        modifier = Modifier.padding(horizontal = 13.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )

                    VerticalSpace(14.dp)

                    // A null list omits the funnels, but the 24dp spacer after them is still
                    // emitted.
                    viewModel.funnelsList?.let {
                        FunnelsListComponent(
                            it,
                            viewModel.membershipDiscountMessage,
                            onFunnelClicked
                        )
                    }

                    VerticalSpace(24.dp)

                    if (viewModel.isFreemiumEligible()) {
                        OfferComponent(
                            title = "Get 10% Off Every Booking! ",
                            subtitle = "Join our FREE Members Club to save on Puls home services, year-round.",
                            onClick = onGoToMembershipTab
                        )

                        VerticalSpace(24.dp)
                    }

                    viewModel.account?.membership?.let {
                        // Only the PLUS_VIP plan gets the credit offer. The tag shows the code in
                        // upper case, while the booking callback receives "welcome50" in lower
                        // case.
                        if (it.planId == MembershipPlanEnum.PLUS_VIP.id) {
                            OfferComponent(
                                title = "Claim your $50 credit",
                                subtitle = "Welcome to the Club! Enjoy $50 off your next service with code",
                                tag = "WELCOME50",
                                onClick = { onBookAServiceClicked("welcome50") }
                            )

                            VerticalSpace(24.dp)
                        }
                    }

                    // This is always shown, even before the home screen data or account have
                    // loaded. In that case it receives nulls.
                    MyServicesComponent(
                        appointments = viewModel.homescreenData?.appointments,
                        firstName = viewModel.account?.firstName,
                        onBookAServiceClicked = onBookAServiceClicked,
                        onAppointmentClicked = openAppointment
                    )

                    VerticalSpace(24.dp)

                    viewModel.marketingContent?.let {
                        SpecialOfferView(it, onMarketingItemClicked)

                        VerticalSpace(24.dp)
                    }

                    // Articles are shown only when the list has at least one entry.
                    if (!viewModel.blogArticles.isNullOrEmpty()) {
                            BlogPostsComponent(viewModel.blogArticles!!, onBlogArticleClicked =  onBlogArticleClicked)
                    }

                    VerticalSpace(10.dp)
                }
            }
        }

        // The flag lives on DashboardViewModel itself rather than on the passed instance, so it is
        // shared by every dashboard. A null value counts as not shown.
        if(DashboardViewModel.showFreemiumDialog == true) {

            PulsDialog(
                true,
                true,
                0.dp,
                16.dp,
                onDismissRequest = {
                    DashboardViewModel.showFreemiumDialog = false
                }
            ) {
                DashboardViewDialogContent(
                    membershipViewModel,
                    onBookAServiceClicked,
                    tacClicked
                )
            }
        }
    }
}
