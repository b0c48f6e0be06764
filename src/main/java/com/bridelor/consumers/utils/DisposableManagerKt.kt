@file:JvmName("DisposableManagerKt")

package com.bridelor.consumers.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Allows `disposables += d`. If the composite is already disposed, add disposes the item instead
 * of keeping it.
 */
operator fun CompositeDisposable.plusAssign(subscription: Disposable) {
    this.add(subscription)
}
