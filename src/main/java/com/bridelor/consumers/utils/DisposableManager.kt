package com.bridelor.consumers.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * applySchedulers registers each subscription here so the owner can dispose of them together.
 */
interface DisposableManager {
    val disposables: CompositeDisposable
}
