/*
 * Lets a class expose a CompositeDisposable and add subscriptions with +=.
 */
package com.bridelor.data.models

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

interface DisposableManager {
    val disposables: CompositeDisposable
}
operator fun CompositeDisposable.plusAssign(subscription: Disposable) {
    add(subscription)
}
