/*
 * Holds one app-wide event subject, created on first use and seeded with true. Every new
 * subscriber at once receives the latest event.
 */
package com.bridelor.consumers.utils

import io.reactivex.rxjava3.subjects.BehaviorSubject

class RxBus {
    companion object {
        val behaviourSubject: BehaviorSubject<Any> by lazy {
            BehaviorSubject.create<Any>().apply { onNext(true) }
        }
    }
}
