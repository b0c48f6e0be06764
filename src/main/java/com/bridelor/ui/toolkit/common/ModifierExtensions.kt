package com.bridelor.ui.toolkit.common

import androidx.compose.ui.Modifier

/**
 * Applies then only when condition is true, e.g. addIf(false) { padding(8.dp) } returns the chain
 * unchanged.
 */
inline fun Modifier.addIf(condition: Boolean, then: Modifier.() -> Modifier) = if (condition) this.then() else this
