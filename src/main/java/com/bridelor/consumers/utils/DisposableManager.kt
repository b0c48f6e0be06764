/*
 * Gives subscription owners a CompositeDisposable and lets them add subscriptions with "+=".
 * applySchedulers uses this to track each request.
 */
package com.bridelor.consumers.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

interface DisposableManager {
    val disposables: CompositeDisposable
}

operator fun CompositeDisposable.plusAssign(subscription: Disposable) {
    this.add(subscription)
}
