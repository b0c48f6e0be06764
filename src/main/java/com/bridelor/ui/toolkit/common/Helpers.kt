/*
 * Adds a vertical gap, called as VerticalSpace(8.dp) or 8.dp.VerticalSpace().
 */
package com.bridelor.ui.toolkit.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpace(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Distinct JVM name, since the receiver form would otherwise compile to the same signature.
 */
@JvmName("verticalSpaceOf")
@Composable
fun Dp.VerticalSpace() = VerticalSpace(this)
