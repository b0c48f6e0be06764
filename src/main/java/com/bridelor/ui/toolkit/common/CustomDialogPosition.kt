package com.bridelor.ui.toolkit.common

/**
 * Enum class to define the position of the custom dialog.
 * BOTTOM - show the dialog at the bottom.
 * TOP - show the dialog at the top.
 */
enum class CustomDialogPosition {
    /**
     * Show the dialog at the bottom.
     */
    BOTTOM,

    /**
     * Show the dialog at the top.
     */
    TOP
}
