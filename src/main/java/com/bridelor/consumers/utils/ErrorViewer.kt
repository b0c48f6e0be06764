/*
 * Callback that shows an error message to the user; handleError calls it for stream errors other
 * than timeouts.
 */
package com.bridelor.consumers.utils

interface ErrorViewer {
    fun displayError(error: String)
}
