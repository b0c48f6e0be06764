/*
 * Builds the home dashboard in Jetpack Compose: a header illustration with the screen title on
 * top, then stacked sections for booking funnels, membership offers, the user's services, a
 * marketing offer and blog articles. DashboardView reads its data from DashboardViewModel and
 * passes each list or item down to the section composables, which only draw it and report taps
 * through the callbacks they receive. Every navigation action goes back up through those lambdas,
 * so the caller decides what a tap does. A freemium dialog is shown on top of the screen while the
 * shared flag DashboardViewModel.showFreemiumDialog is true. The dismiss handler clears that flag,
 * and so do the close and booking actions inside the dialog.
 */
package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.data.model.entities.MarketingItem
import com.bridelor.consumers.data.model.enums.MembershipPlanEnum
import com.bridelor.consumers.ui.home.membership.FreemiumView
import com.bridelor.consumers.ui.home.membership.MembershipViewModel
import com.bridelor.consumers.ui.viewmodels.AppointmentViewModel
import com.bridelor.consumers.ui.viewmodels.FunnelViewModel
import com.bridelor.ui.toolkit.common.ArrowButton
import com.bridelor.ui.toolkit.common.BasePulsButton
import com.bridelor.ui.toolkit.common.BaseScreen
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsDialog
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import com.bridelor.ui.toolkit.common.coloredShadow
import java.time.format.DateTimeFormatter

/**
 * Shared rounded shape used for card backgrounds and clipping, so shadows, fills and ripples on a
 * card all follow the same 11dp corners.
 */
private val componentShape = RoundedCornerShape(11.dp)
/**
 * Date pattern for appointment tiles, giving a short month name, a two-digit day and the year;
 * month names follow the JVM's default locale.
 */
private val dateFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy")
/**
 * Hour pattern for appointment tiles without a leading zero; the AM/PM marker is lowercased after
 * formatting, so a time such as 9:30AM is shown as 9:30am.
 */
private val hourFormat = DateTimeFormatter.ofPattern("h:mma")

/**
 * Builds the whole dashboard screen. Sections appear in a fixed order, and each optional section
 * is skipped when its data is null or its condition is false. Taps are passed out through the
 * callbacks unchanged, except for the VIP offer, which always books with the code "welcome50".
 */
@Composable
fun DashboardView(
    viewModel: DashboardViewModel,
    membershipViewModel: MembershipViewModel,
    onFunnelClicked: (Funnel) -> Unit,
    onMarketingItemClicked: (MarketingItem) -> Unit,
    onBookAServiceClicked: (String?) -> Unit,
    onGoToMembershipTab: () -> Unit,
    openAppointment: (Int) -> Unit,
    onBlogArticleClicked: (BlogArticle) -> Unit,
    tacClicked: () -> Unit
) {
    // BaseScreen takes the view model, and both the scrolling content and the dialog are placed
    // inside it.
    BaseScreen(viewModel) {
        // The Box scrolls vertically as one unit, so the illustration and the sections below it
        // scroll together.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F7FB))
                .verticalScroll(rememberScrollState())
        ) {
            // Drawn first in the Box, so it sits behind the Column that follows; it is scaled to
            // fill the screen width.
            Image(
                painter = painterResource(R.drawable.ic_dashboard_illustration),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // The 49dp top padding places the title row over the illustration, which is why the
            // title text is white.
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
                    // Shows an empty string when the view model has no title, which keeps the 65dp
                    // title row in place.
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

                    // The funnel grid is skipped when the list is null; an empty list is handled
                    // inside FunnelsListComponent, which draws nothing for it.
                    viewModel.funnelsList?.let {
                        FunnelsListComponent(
                            it,
                            viewModel.membershipDiscountMessage,
                            onFunnelClicked
                        )
                    }

                    VerticalSpace(24.dp)

                    // The freemium offer opens the membership tab instead of booking directly.
                    if (viewModel.isFreemiumEligible) {
                        OfferComponent(
                            title = "Get 10% Off Every Booking! ",
                            subtitle = "Join our FREE Members Club to save on Puls home services, year-round.",
                            onClick = onGoToMembershipTab
                        )

                        VerticalSpace(24.dp)
                    }

                    // The $50 credit card appears only for accounts whose membership plan id
                    // equals the PLUS_VIP id; it shows the code in upper case but books with the
                    // lowercase string.
                    viewModel.account?.membership?.let {
                        if (it.planId == MembershipPlanEnum.PLUS_VIP.id) {
                            OfferComponent(
                                title = "Claim your $50 credit",
                                subtitle = "Welcome to the Club! Enjoy $50 off your next service with code",
                                highlight = "WELCOME50",
                                onClick = { onBookAServiceClicked("welcome50") }
                            )

                            VerticalSpace(24.dp)
                        }
                    }

                    // Both arguments may be null; MyServicesComponent shows the booking prompt
                    // when the appointment list is null or empty.
                    MyServicesComponent(
                        list = viewModel.homescreenData?.appointments,
                        userName = viewModel.account?.firstName,
                        onBookAServiceClicked = onBookAServiceClicked,
                        onAppointmentClicked = openAppointment
                    )

                    VerticalSpace(24.dp)

                    // The spacer sits inside the let block, so no gap is left when there is no
                    // marketing content.
                    viewModel.marketingContent?.let {
                        SpecialOfferView(it, onMarketingItemClicked)

                        VerticalSpace(24.dp)
                    }

                    // The property is read again for the call; the !! relies on it still being
                    // non-empty right after the check.
                    if (!viewModel.blogArticles.isNullOrEmpty()) {
                            BlogPostsComponent(viewModel.blogArticles!!, onBlogArticleClicked =  onBlogArticleClicked)
                    }

                    VerticalSpace(10.dp)
                }
            }
        }

        // Compared with true, so a null value counts the same as false. The flag is reached
        // through the class, so it is shared rather than tied to this view model instance.
        if(DashboardViewModel.showFreemiumDialog == true) {

            // The dismiss handler only clears the shared flag; it does not call any callback
            // passed to DashboardView.
            PulsDialog(
                true,
                true,
                0.dp,
                16.dp,
                onDismiss = {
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

/**
 * Shows funnels as a grid of four per row inside a white card, with an optional ribbon at the top
 * and a toggle button that shows more or fewer rows.
 */
@Composable
fun FunnelsListComponent(
    funnels: List<Funnel>,
    ribbonMessage: String? = null,
    onFunnelClicked: (funnel: Funnel) -> Unit
) {
    // With an empty list nothing is emitted at all, including the card and the toggle button.
    if (funnels.isNotEmpty()) {
        // The expanded state is kept in this composition with remember, so it returns to collapsed
        // when the component leaves the composition.
        var expanded by remember { mutableStateOf(false) }
        val nextButtonText = if (expanded) "See less" else "See more"

        // Collapsed view shows at most the first four funnels
        val maxItems = if (expanded) funnels.size else minOf(4, funnels.size)
        // With 10 funnels, collapsed gives subList(0, 4) and expanded gives all 10; with 3 funnels
        // both states give all 3.
        val displayedFunnels = funnels.subList(0, maxItems)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, componentShape)
                .padding(top = 16.dp),
        ) {
            // The ribbon and its spacer appear only when a discount message is passed.
            if (ribbonMessage != null) {
                MembershipDiscountRibbon(message = ribbonMessage)
                VerticalSpace(16.dp)
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(),
                ) {
                    // Splits the shown funnels into rows of four, keeping a shorter last row: 10
                    // funnels become rows of 4, 4 and 2.
                    displayedFunnels.windowed(4, 4, true).forEach { funnelsChunk ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // Every item gets the same weight, so the items in a row share its
                            // width equally; in a shorter last row each item takes a larger share.
                            funnelsChunk.forEach { funnel ->
                                BookAServiceItem(
                                    funnel = funnel,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(2f),
                                    onClick = onFunnelClicked
                                )
                            }
                        }
                    }
                }

                VerticalSpace(16.dp)

                // The toggle button is drawn whenever the list is non-empty, even when every
                // funnel already fits in the collapsed view.
                BasePulsButton(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalPadding = 8.dp,
                    height = 34.dp,
                    border = BorderStroke(1.dp, PulsColors.secondaryPulsBlue),
                    fontSize = 14.sp,
                    contentColor = Color(0xFFF1F1F1),
                    title = nextButtonText,
                    onClick = { expanded = !expanded }
                )
            }
        }
    }
}

/**
 * Draws one funnel entry as a clickable column with an icon, a spacer and a title.
 */
@Composable
fun BookAServiceItem(funnel: Funnel, modifier: Modifier = Modifier, onClick: (Funnel) -> Unit) {
    val context = LocalContext.current
    // The FunnelViewModel is created once and kept across recompositions by remember with no key;
    // it supplies the icon lookup.
    val viewModel = remember { FunnelViewModel(funnel) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.clickable {
            onClick(funnel)
        }
    ) {
        // The icon is left out when iconId returns null; the title is still drawn under the
        // spacer.
        viewModel.iconId(context)?.let { iconId ->
            Image(
                painter = painterResource(iconId),
                contentDescription = ""
            )
        }
        // Extension form of VerticalSpace called on a Dp value, giving a 4dp gap between icon and
        // title.
        4.dp.VerticalSpace()
        PulsText(
            text = funnel.title,
            color = PulsColors.smokingBlue,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 12.sp,
        )
    }
}

/**
 * Shows a promotional card with a gift image, a title, a subtitle, an optional highlighted code
 * and an arrow. Tapping the card or the arrow calls onClick.
 */
@Composable
internal fun OfferComponent(
    title: String,
    subtitle: String,
    highlight: String? = null,
    onClick: () -> Unit
) {
    // The click handler is applied before the horizontal padding, so the 12dp margins on each side
    // also respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button,
                onClick = { onClick() },
            )
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shadow is drawn before the background and clip, so it falls outside the rounded
        // white card.
        Row(
            modifier = Modifier
                .coloredShadow(
                    shadowRadius = 8.dp,
                    borderRadius = 11.dp,
                    offsetY = 0.dp,
                    color = Color.Black,
                    alpha = 0.1f
                )
                .background(color = Color.White, shape = componentShape)
                .clip(componentShape)
                .padding(end = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Fixed 60dp width with no scaling, so the gift image stays at its own size, anchored
            // to the top end of that space.
            Image(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = "",
                modifier = Modifier.width(60.dp),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.None,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The weight makes the text column take the width left over after the image, the
            // spacers and the arrow.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .padding(vertical = 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PulsText(
                    title,
                    color = PulsColors.smokingBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                )

                PulsText(
                    subtitle,
                    color = Color(0xFF6589A3),
                    fontSize = 14.sp,
                )

                // The highlighted line is added only when a code is given, in bold in the brand
                // blue.
                highlight?.let {
                    PulsText(
                        highlight,
                        color = PulsColors.pulsBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.width(6.dp))

            // The arrow calls the card's own callback, so both paths act the same.
            ArrowButton(onClick = { onClick() })
        }
    }
}

// The "My services" section: a heading, then either the appointments pager
// or, when there are no appointments, the book-a-service prompt.
@Composable
fun MyServicesComponent(
    list: List<Appointment>?,
    userName: String?,
    onBookAServiceClicked: (promoCode: String?) -> Unit,
    onAppointmentClicked: (id: Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "My services",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        VerticalSpace(8.dp)
        // A null list and an empty list both lead to the booking prompt.
        if (list.isNullOrEmpty()) {
            Box(
                modifier = Modifier.padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // userName is passed on unchanged, including when it is null.
                BookAServiceComponent(userName, onBookAServiceClicked)
            }
        } else {
            AppointmentsListPager(
                list,
                onAppointmentClicked
            )
        }
    }
}

// The "Book a Service" card on the home dashboard: a shadowed, clipped, clickable container
// with an optional greeting, a button and an illustration.
private val componentHeight = 121.dp
/**
 * Height shared by the outlined buttons on the booking card and the appointment tile.
 */
private val buttonHeight = 34.dp

/**
 * The whole card and its button both call onBookAServiceClicked with null, so no promo code is
 * sent from this card.
 */
@Composable
fun BookAServiceComponent(userName: String?, onBookAServiceClicked: (String?) -> Unit) =
    Row(
        Modifier
            .fillMaxWidth()
            .coloredShadow(
                color = Color.Black,
                alpha = 0.1f,
                shadowRadius = 11.dp,
                borderRadius = 8.dp,
                offsetY = 4.dp,
                offsetX = 0.dp
            )
            .clip(componentShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button,
                onClick = remember(onBookAServiceClicked) { {
                    // The lambda is remembered with the callback as key, so clickable gets the
                    // same lambda until a different callback is passed.
                    onBookAServiceClicked(null)
                } }
            )
            .background(Color.White, shape = componentShape)
            .height(componentHeight)
            .padding(start = 16.dp, top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text and button all the width the illustration leaves; the extra top
        // and bottom padding adds to the card's own start and top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 5.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The greeting is drawn only when a name is known. Without it the column holds just
            // the spacer and the button.
            userName?.let {
                PulsText(
                    text = "Hey $it, we’re ready to help\nJust ask!",
                    color = PulsColors.smokingBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            VerticalSpace(height = 18.dp)
            BasePulsButton(
                title = "Book a Service",
                fontSize = 14.sp,
                containerColor = Color.Transparent,
                contentColor = PulsColors.pulsBlue,
                border = BorderStroke(1.dp, PulsColors.pulsBlue),
                onClick = { onBookAServiceClicked(null) },
                fontWeight = FontWeight.Normal,
                height = buttonHeight,
                cornerRadius = 11.dp,
                horizontalPadding = 8.dp
            )
        }
        // The illustration fills the card's height and is not scaled, so any part larger than the
        // card is cropped by the clip.
        Image(
            painter = painterResource(id = R.drawable.book_a_service_illustration),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight(),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.None
        )
    }

// Appointments pager: a swipeable list of appointment tiles with page dots.
@Composable
fun AppointmentsListPager(
    appointments: List<Appointment>,
    onAppointmentClicked: (Int) -> Unit
) {
    // One page for each appointment. The lambda passed to rememberPagerState reads this value, so
    // the pager follows the current list size.
    val pageCount = appointments.size
    val pagerState = rememberPagerState { pageCount }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each page draws the appointment at the page index, inside a 12dp horizontal inset.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AppointmentTileView(
                    appointment = appointments[it],
                    onSeeDetailsClicked = onAppointmentClicked
                )
            }
        }

        // Page dots are shown only when there is more than one appointment; a single appointment
        // is shown without dots.
        if(appointments.count() > 1) {
            VerticalSpace(12.dp)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (page in (0 until pageCount)) {
                    // The dot for the current page gets one color and every other dot gets
                    // another; with three appointments on page 1, only the second dot has the
                    // current-page color.
                    val color = if (pagerState.currentPage == page) Color(0xFF13355F) else Color(0xFF3A82D8)
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color).size(10.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one appointment as a clickable card with its title, date and time range, a "See details"
 * button and an optional icon. Tapping the card or the button passes the appointment id to
 * onSeeDetailsClicked.
 */
@Composable
fun AppointmentTileView(appointment: Appointment, onSeeDetailsClicked: (id: Int) -> Unit) {

    val uiContext = LocalContext.current
    // The AppointmentViewModel is kept across recompositions by remember with no key; it supplies
    // the title, the icon id and the icon padding.
    val viewModel = remember {
        AppointmentViewModel(appointment)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(
                Color.Black,
                0.1f,
                11.dp,
                8.dp,
                4.dp,
                0.dp,
            )
            .clip(componentShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple() },
                role = Role.Button
            ) { onSeeDetailsClicked(appointment.id) }
            .background(Color.White, componentShape)
            .height(componentHeight),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(2f)
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PulsText(
                viewModel.title(),
                color = PulsColors.smokingBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // The date comes from the start only. The line reads date | start - end, so an
            // appointment that runs past midnight still shows just its start date.
            val startDate = appointment.startDate.format(dateFormat)
            // Lowercased so the AM/PM marker appears as am or pm.
            val startHour = appointment.startDate.format(hourFormat).lowercase()
            val endHour = appointment.endDate.format(hourFormat).lowercase()

            PulsText(
                "$startDate | $startHour - $endHour",
                color = PulsColors.secondaryPulsBlue,
                fontSize = 14.sp
            )

            // The weighted spacer takes the free height in the fixed-height card and pushes the
            // button to the bottom of the column.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f)
            )

            BasePulsButton(
                "See details",
                cornerRadius = 11.dp,
                fontSize = 14.sp,
                height = buttonHeight,
                trailingIcon = seeDetailsButtonContent,
                horizontalPadding = 8.dp,
                contentColor = PulsColors.pulsBlue,
                containerColor = Color.Transparent,
                fontWeight = FontWeight.Normal,
                border = BorderStroke(1.dp, PulsColors.pulsBlue),
                onClick = { onSeeDetailsClicked(appointment.id) }
            )

        }

        // The icon id and padding are looked up with the current Context; when no icon is found,
        // the text column keeps the row to itself.
        val iconId = viewModel.iconId(uiContext)

        iconId?.let {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = "",
                modifier = Modifier
                    .padding(viewModel.iconPadding(uiContext))
                    .align(Alignment.Bottom),
                alignment = Alignment.BottomEnd
            )
        }

    }

}

/**
 * Shows a heading and a horizontally scrolling row of blog article cards. The same padding value
 * is used for the heading and the row's content padding, so the first card lines up with the
 * heading.
 */
@Composable
fun BlogPostsComponent(
    posts: List<BlogArticle>,
    horizontalPadding: Dp = 15.dp,
    onBlogArticleClicked: (BlogArticle) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "Home maintenance resources",
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        VerticalSpace(
            height = 8.dp
        )
        // LazyRow composes the article cards only as they scroll into view; each card sends its
        // own article to the click callback.
        LazyRow(modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            content = {
                items(posts) {
                    BlogPost(it, onBlogArticleClicked)
                }
            })
    }
}

/**
 * Draws one article card with a fixed size, an image area, and a title of at most three lines.
 * Tapping anywhere on the card passes the article to onClick.
 */
@Composable
fun BlogPost(blogPost: BlogArticle, onClick: (BlogArticle) -> Unit) {
    // The interaction source and the ripple are remembered so the same instances are used across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val indication = remember {
        ripple()
    }
    // Corner radius in dp, used for both the placeholder background and the image clip.
    val cornerRadius = 5
    // The padding comes before width and height, so the 200 by 125dp content sits inside a 5dp
    // white margin that is also clickable.
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Button
            ) {
                onClick(blogPost)
            }
            .padding(5.dp)
            .width(200.dp)
            .height(125.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Generic articles show a local drawable centered on a gray rounded background instead of
        // loading a remote image.
        if (blogPost.isGenericArticle) {
            Image(
                painter = painterResource(id = R.drawable.ic_button_arrow),
                contentDescription = null,
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .background(
                        color = PulsColors.gray200, shape = RoundedCornerShape(
                            cornerRadius.dp
                        )
                    ),
                contentScale = ContentScale.Inside
            )
        } else {
            // The image value is given to Coil's AsyncImage as its model, scaled to fill the
            // 80dp-high area by width and clipped to the rounded corners.
            val image = blogPost.image
            val shadowColor = Color(649378257)
            AsyncImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .coloredShadow(color = shadowColor, shadowRadius = 10.dp, offsetY = 4.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp)),
                contentScale = ContentScale.FillWidth
            )
        }
        VerticalSpace(height = 10.dp)
        val title = blogPost.title
        PulsText(
            text = title,
            color = PulsColors.smokingBlue,
            fontSize = 13.sp,
            maxLines = 3
        )
    }
}

/**
 * Draws the discount message as white text on a colored strip laid over a ribbon image, aligned to
 * the end of the box.
 */
@Composable
fun MembershipDiscountRibbon(message: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.CenterEnd) {
        Image(
            painter = painterResource(id = R.drawable.ic_ribbon),
            contentDescription = null,
            alignment = Alignment.TopEnd
        )
        // The modifier order sets the layout: the 20dp end padding is applied before the
        // background, so the strip stops short of the ribbon's end, while the 5dp start padding
        // comes after it and insets the text inside the strip.
        PulsText(
            text = message,
            modifier = Modifier
                .height(17.dp)
                .padding(end = 20.dp)
                .background(Color(0xFF4D8CEB))
                .padding(start = 5.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Shows a "Special offer" heading and a clickable card for one marketing item. Tapping the card or
 * its arrow button calls onClick with the item.
 */
@Composable
fun SpecialOfferView(
    marketingItem: MarketingItem,
    onClick: (MarketingItem) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PulsText(
            text = "Special offer",
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        VerticalSpace(8.dp)
        // The shadow comes first and the clip comes before clickable, so the ripple stays inside
        // the rounded card while the shadow stays outside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(
                    Color.Black,
                    0.1f,
                    11.dp,
                    8.dp,
                    4.dp,
                    0.dp
                )
                .background(Color.White, componentShape)
                .clip(componentShape)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                           indication = remember { ripple() },
                           role = Role.Button,
                           onClick = {
                               onClick(marketingItem)
                           }),
            contentAlignment = Alignment.TopStart
        ) {
            // The two decorative images are placed before the text column, so they are drawn under
            // it, at the bottom-start and top-end corners.
            Image(
                painter = painterResource(id = R.drawable.ic_special_offer_1),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_special_offer_2),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd),
            )
            Column(
                modifier = Modifier.padding(horizontal = 23.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                VerticalSpace(10.dp)
                // The header row with the star is shown only when the item has a header.
                marketingItem.header?.let {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_star),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        PulsText(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = PulsColors.pulsBlue,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp
                        )
                    }
                }
                VerticalSpace(13.dp)
                PulsText(
                    text = marketingItem.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = PulsColors.smokingBlue,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )
                VerticalSpace(4.dp)
                PulsText(
                    text = marketingItem.content,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF979797),
                    fontSize = 14.sp
                )

                VerticalSpace(5.dp)
                // The arrow gives the same result as tapping the card.
                ArrowButton {
                    onClick.invoke(marketingItem)
                }
            }
        }
    }
}

/**
 * Fills the freemium dialog with FreemiumView from the membership view model. Its close and
 * booking actions both clear DashboardViewModel.showFreemiumDialog, which removes the dialog from
 * DashboardView, and the terms action is passed through to tacClicked.
 */
@Composable
fun DashboardViewDialogContent(
    membershipViewModel: MembershipViewModel,
    onBookAServiceClicked: (String?) -> Unit,
    tacClicked: () -> Unit
) {
    // Closing only hides the freemium dialog. The booking button hides it first and then starts
    // booking with a null argument.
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
