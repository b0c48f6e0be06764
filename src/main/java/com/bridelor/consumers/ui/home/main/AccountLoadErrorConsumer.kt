/*
 * Error handler for the account load: logs the throwable through Timber and, when it is non-null,
 * records it in Crashlytics.
 */
package com.bridelor.consumers.ui.home.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object AccountLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
        throwable?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
