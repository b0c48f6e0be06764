package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bridelor.consumers.R

// Small gap followed by the "see details" arrow icon.
internal val seeDetailsButtonContent: @Composable () -> Unit = {
  Spacer(modifier = Modifier.width(5.dp))
  Image(painter = painterResource(id = R.drawable.ic_see_details_btn), contentDescription = "")
}
