package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.ui.viewmodels.FunnelViewModel
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace

/**
 * Draws one funnel entry as a clickable column with an icon, a spacer and a title.
 */
@Composable
fun BookAServiceItem(funnel: Funnel, modifier: Modifier = Modifier, onClick: (Funnel) -> Unit) {
    val context = LocalContext.current
    // remember has no key, so the view model keeps the first funnel it was built with even if a
    // later recomposition passes a different one.
    val viewModel = remember { FunnelViewModel(funnel) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.clickable {
            // Passes the current funnel parameter, not the one held by the view model.
            onClick(funnel)
        }
    ) {
        // When no icon id resolves, the image is skipped but the spacer and title are still drawn.
        viewModel.iconId(context)?.let { iconId ->
            Image(
                painter = painterResource(iconId),
                contentDescription = ""
            )
        }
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
