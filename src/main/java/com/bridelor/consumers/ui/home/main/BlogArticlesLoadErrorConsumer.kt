/*
 * Error handler that discards blog article load failures without logging or reporting them.
 */
package com.bridelor.consumers.ui.home.main

import io.reactivex.rxjava3.functions.Consumer

internal object BlogArticlesLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // do nothing
    }
}
