/*
 * Builds a Compose screen for joining a free membership plan. FreemiumView draws a gradient header
 * from FreemiumHeaderView, then one of two bodies chosen by the view model's joinedSuccessfully
 * flag. JoinView lists benefit rows built with FreemiumBenefitItem and sends its button tap to
 * viewModel.joinFreemium(). It also passes the view model's subscribing loading state into that
 * button. When joinedSuccessfully reads true, WelcomeView is shown instead, and its button hands
 * control back through bookServiceButtonClicked. Close and terms taps go only to callbacks
 * supplied by the caller.
 */
package com.bridelor.consumers.ui.home.membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bridelor.consumers.R
import com.bridelor.ui.toolkit.common.ImageButton
import com.bridelor.ui.toolkit.common.PulsClickableText
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsMainButton
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace

/**
 * bottomPadding is passed on to FreemiumHeaderView, which applies it as top padding. closeClicked
 * is used only when showClose is true, and even then it may be null.
 */
@Composable
fun FreemiumView(
    viewModel: MembershipViewModel,
    bottomPadding: Dp = 40.dp,
    showClose: Boolean = false,
    closeClicked: (() -> Unit)? = null,
    bookServiceButtonClicked: () -> Unit,
    tacClicked: () -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
            ) {
        FreemiumHeaderView(bottomPadding = bottomPadding, showClose = showClose, closeClicked = closeClicked)
        // This flag is read on every composition, so the body depends only on the view model's
        // current value: false shows the sign-up pitch and true shows the welcome message.
        if (viewModel.joinedSuccessfully.not()) {
            JoinView(viewModel, tacClicked)
        } else {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                WelcomeView(bookSeerviceButtonClicked = bookServiceButtonClicked)
            }
        }

    }
}

@Composable
fun FreemiumHeaderView(
    bottomPadding: Dp,
    showClose: Boolean,
    closeClicked: (() -> Unit)?
) {
    // background comes before padding in the chain, so the gradient also fills the padded strip.
    // With the default 40dp, the gradient area is 40 + 158 = 198dp tall.
    Box(
        modifier = Modifier.background(
            Brush.horizontalGradient(
                listOf(
                    PulsColors.pulsBlue,
                    Color(0xFF0E5FB7)
                )
            )
        ).padding(top = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The height is fixed, and offset moves only where the clouds are drawn, not how much room
        // they take. Shifting them therefore never changes the header's 158dp.
        Box(
            modifier = Modifier.fillMaxWidth().height(158.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cloud),
                contentDescription = "",
                modifier = Modifier.offset(x = (-69).dp, y = 72.dp)
            )
            // align places this cloud at the top-right corner, then the offset moves it 31dp right
            // and 16dp up. Part of it can fall outside the box.
            Image(
                painter = painterResource(R.drawable.ic_cloud),
                contentDescription = "",
                modifier = Modifier.offset(x = 31.dp, y = (-16).dp).align(Alignment.TopEnd)
            )
            // The safe call makes a tap do nothing when the button is shown but closeClicked is
            // null.
            if (showClose) {
                ImageButton(
                    R.drawable.ic_close_dialog,
                    modifier = Modifier.align(Alignment.TopStart).padding(15.dp),
                    onClick = { closeClicked?.invoke() }
                )
            }
            // Because of Alignment.Center, the logo and title stay centred in the 158dp box
            // whether or not the close button is present.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Image(
                    painter = painterResource(R.drawable.ic_puls_white),
                    contentDescription = "",
                    modifier = Modifier.width(89.dp)
                )
                VerticalSpace(19.dp)
                PulsText(
                    "Join Puls Members Club",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
fun JoinView(viewModel: MembershipViewModel, tacClicked: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is a full-width light grey banner. Its inner column centres both offer lines
        // horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().background(Color(0xFFFAFAFA)).
                padding(horizontal = 5.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PulsText(
                "Get a FREE 1 YEAR Plan",
                color = PulsColors.pulsBlue,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            PulsText(
                "Including 10% off all home services\n+ an additional \$50 credit",
                color = PulsColors.smokingBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
        // spacedBy puts 20dp between every child, VerticalSpace included. So the gap from the last
        // benefit row to the button is 20 + 20 + 20 = 60dp.
        Column(
            modifier = Modifier.padding(start = 28.dp, top = 40.dp, end = 28.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FreemiumBenefitItem(R.drawable.ic_freemium_choose,
                "Choose from over 20 home services",
                "(inc. Drywall Repair, Plumbing, Painting & many more)")
            FreemiumBenefitItem(R.drawable.ic_freemium_concierge, "VIP concierge assistant")
            FreemiumBenefitItem(R.drawable.ic_freemium_ai, "AI-powered home resources")
            FreemiumBenefitItem(R.drawable.ic_freemium_more, "And so much more...")
            VerticalSpace(20.dp)
            // The loading state's value is read here, in composition, and passed as the button's
            // fourth argument. The tap only calls joinFreemium(). Any result reaches this screen
            // through the view model's state, not through a return value.
            PulsMainButton("Join for FREE Now", 18.sp, true, viewModel.subscribingLoadingState.value, Modifier.fillMaxWidth(), onClick = { viewModel.joinFreemium() })
            // linkList repeats a phrase from text, so keep the two strings in step when editing
            // either one. Every click handled here is forwarded to tacClicked.
            PulsClickableText(
                text = "By joining this plan, you accept our\nTerms & Conditions",
                linkList = listOf("Terms & Conditions"),
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color(0XFF6C6666),
                    fontSize = 12.sp, textAlign = TextAlign.Center),
                spanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                onClick = {
                    tacClicked()
                }
            )
        }
    }
}

/**
 * Every parameter has a default, so calling it with no arguments still draws a row with the ai
 * icon and "Title".
 */
@Composable
fun FreemiumBenefitItem(
    icon: Int = R.drawable.ic_freemium_ai,
    title: String = "Title",
    subtitle: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(12.dp))
        // This column is the Row's only weighted child. It takes all the width left after the icon
        // and the 12dp spacer, and the 2.0f value only matters against other weights.
        Column(
            modifier = Modifier.weight(2.0f).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PulsText(title, modifier = Modifier.fillMaxWidth(), color = PulsColors.smokingBlue,
                fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // A null subtitle leaves out the second text entirely, so the row's height depends
            // only on the title.
            if (subtitle != null) {
                PulsText(subtitle, modifier = Modifier.fillMaxWidth(), color = PulsColors.gray400,
                    fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

@Composable
fun WelcomeView(bookSeerviceButtonClicked: () -> Unit) {
    // All three texts fill the width and are centred, so long lines wrap and stay centred under
    // the image.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_freemium_welcome),
            contentDescription = null
        )
        VerticalSpace(51.dp)
        PulsText(
            "Yay! Welcome to the Club",
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.smokingBlue,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        PulsText(
            "Seriously, it was that easy!",
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.smokingBlue,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        PulsText(
            "Next time you book any Puls service, we’ll automatically apply your service discount",
            modifier = Modifier.fillMaxWidth(),
            color = PulsColors.smokingBlue,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // This fixed 146dp gap sets how far below the text the button sits. It does not grow or
        // shrink with the screen height.
        VerticalSpace(height = 146.dp)
        // The fourth argument is fixed at false here, while JoinView passes the live subscribing
        // state. The callback is passed through unchanged.
        PulsMainButton("Book a Service Now", 18.sp, true, false, Modifier.fillMaxWidth(),
            onClick = bookSeerviceButtonClicked)
    }
}
