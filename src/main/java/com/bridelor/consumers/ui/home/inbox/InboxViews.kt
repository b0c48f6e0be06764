/*
 * Shows the inbox as a paged list of notifications from the view model. InboxScreen requests a
 * page when the list starts out empty, and hands the same guarded loadMore lambda to
 * OnBottomReached on the list state. It shows a placeholder when the view model reports no
 * notifications; otherwise it shows a LazyColumn of rows with one extra trailing item while more
 * may come. NotificationRow styles each notification by its read flag.
 */
package com.bridelor.consumers.ui.home.inbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bridelor.consumers.data.model.entities.Notification
import com.bridelor.ui.toolkit.common.BaseScreen
import com.bridelor.ui.toolkit.common.OnBottomReached
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsText
import com.bridelor.ui.toolkit.common.VerticalSpace
import java.text.SimpleDateFormat

/**
 * Formats only hours and minutes on a 24-hour clock, for example 14:05, in the default locale and
 * time zone. Because the date is dropped, notifications from different days can show the same
 * time. One formatter is shared by every row.
 */
private val timeFormat = SimpleDateFormat("HH:mm")

@Composable
fun InboxScreen(viewModel: InboxViewModel) {
    val listState = rememberLazyListState()
    // The view model does not guard its paging, so a page is asked for only when none is loading
    // and more remain.
    val loadMore = {
        if (!viewModel.isLoadingNotifications.value && !viewModel.isLastPage) {
            viewModel.loadNotifications()
        }
    }
    // Keyed on Unit, the effect runs once when the screen enters composition. The emptiness check
    // keeps a view model that already holds notifications from loading another page on entry.
    LaunchedEffect(Unit) {
        if (viewModel.notificationsList.isEmpty()) loadMore()
    }
    listState.OnBottomReached(loadMore)

    BaseScreen(viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF6F7FB))
        ) {
            PulsText(
                text = "Inbox",
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
                color = PulsColors.smokingBlue,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The choice rests on viewModel.isEmpty, not on the list's size. While isEmpty is
            // false, an empty list still shows the LazyColumn with only the trailing item.
            if (viewModel.isEmpty) {
                PulsText(
                    text = "You have no notifications yet",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(40.dp),
                    color = PulsColors.gray400,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(viewModel.notificationsList) {
                        NotificationRow(it)
                    }
                    // The trailing item stays while a page loads or more pages remain. It
                    // disappears only once the last page is in and no load is running.
                    if (viewModel.isLoadingNotifications.value || !viewModel.isLastPage) {
                        item(content = ComposableSingletonsInboxViews.loadingItem)
                    }
                }
            }
        }
    }
}

@Composable
private fun NotificationRow(notification: Notification) {
    // Read rows sit on white and unread rows on a tinted background. The rounded background comes
    // before the 16dp padding, so the padding lies inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (notification.read) Color.White else Color(0xFFEAF3FF),
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot and its spacer appear only for unread rows, so in read rows the title starts
            // at the beginning of the padded content.
            if (!notification.read) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(PulsColors.pulsBlue, CircleShape)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // weight(1f) gives the title all the width left after the dot and the time, which
            // pushes the time to the row's end.
            PulsText(
                text = notification.messageType,
                modifier = Modifier.weight(1f),
                color = PulsColors.smokingBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            PulsText(
                text = timeFormat.format(notification.created),
                color = if (notification.read) Color(0xFFCECED8) else PulsColors.pulsBlue,
                fontSize = 12.sp
            )
        }
        VerticalSpace(4.dp)
        PulsText(
            text = notification.message,
            color = PulsColors.smokingBlue,
            fontSize = 14.sp
        )
    }
}
