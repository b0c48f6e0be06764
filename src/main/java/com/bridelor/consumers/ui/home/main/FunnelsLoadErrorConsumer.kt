/*
 * Error handler for funnel loading that only logs the throwable through Timber.
 */
package com.bridelor.consumers.ui.home.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object FunnelsLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
