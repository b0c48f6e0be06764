/*
 * Loading state that linkButton drives: it is set on subscribe and cleared on error or a finished
 * item.
 */
package com.bridelor.consumers.utils

interface LoadingButton {
    fun getIsLoading(): Boolean
    fun isLoading(loading: Boolean)
}
