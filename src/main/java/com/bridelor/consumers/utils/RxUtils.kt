/*
 * Reusable stream transformers for requests. applySchedulers runs work on IO, delivers on the main
 * thread, registers the subscription and broadcasts unauthorized responses on RxBus. handleError
 * logs errors and shows them, and linkButton toggles a loading state. Each transformer's doOnNext
 * and doOnError run on the thread that is current at its point in the chain, so a transformer
 * placed after applySchedulers runs them on the main thread.
 */
package com.bridelor.consumers.utils

import com.bridelor.consumers.data.Constants
import com.bridelor.consumers.data.model.ProgressResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.io.InterruptedIOException
import java.lang.ref.WeakReference

/**
 * The manager is wrapped weakly so that a pending request does not keep it alive.
 */
fun <T> Observable<T>.applySchedulers(disposableManager: DisposableManager): Observable<T> = this.compose(applySchedulers<T>(WeakReference(disposableManager)))

fun <T> applySchedulers(manager: WeakReference<DisposableManager>): ObservableTransformer<T, T> {
    return ObservableTransformer { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> manager.get()?.let { it.disposables += disposable } }
            .doOnError {
                if (it is HttpException) {
                    // Only the unauthorized status code emits RequestUnauthorized. Other HTTP
                    // codes and non-HTTP errors emit nothing here.
                    if (it.code() == Constants.UNAUTHORIZED_RESPONSE_CODE)
                        RxBus.behaviourSubject.onNext(Events.RequestUnauthorized())
                }
            }
    }
}

fun <T> Observable<T>.handleError(errorViewer: ErrorViewer, errorMessage: String? = null): Observable<T> = this.compose(handleError<T>(WeakReference(errorViewer), errorMessage))


/**
 * A null viewer, or one already collected, means errors are only logged.
 */
fun <T> handleError(viewer: WeakReference<ErrorViewer>?, errorMessage: String? = null): ObservableTransformer<T, T> {
    return ObservableTransformer { observable ->
        observable.doOnError {
            Timber.e(it)
            viewer?.get()?.let { errorViewer ->
                var message = errorMessage
                // Socket timeouts are InterruptedIOException subclasses, so they are logged but
                // not shown.
                val isTimeoutError = it is InterruptedIOException
                // A null or empty custom message falls back to the default text.
                if (message.isNullOrEmpty()) message = "There was an error"
                if (!isTimeoutError) errorViewer.displayError(message)
            }
        }
    }
}


fun <T> Observable<T>.linkButton(button: LoadingButton?): Observable<T> = this.compose(button.linkButton())

fun <T> LoadingButton?.linkButton(): ObservableTransformer<T, T> {
    return ObservableTransformer { observable ->
        if (this == null) return@ObservableTransformer observable
        observable.doOnSubscribe {
            Timber.d("Threading: onSubscribe ${Thread.currentThread().name}")
            this.isLoading(true)
        }
            .doOnNext {
                Timber.d("Threading: onNext ${Thread.currentThread().name}")
                // A ProgressResponse keeps the button loading until its completed flag is true.
                // Any other item ends loading at the first emission.
                val isLoaded = if (it is ProgressResponse<*>) it.completed else true
                this.isLoading(!isLoaded)
            }
            .doOnError {
                Timber.d("Threading: onError ${Thread.currentThread().name}")
                this.isLoading(false)
            }
    }
}

/**
 * Each subscription starts on a fresh thread, and results arrive on observeOn, which is IO unless
 * the caller gives another scheduler.
 */
fun <T> Observable<T>.composeOnNewThread(observeOn: Scheduler = Schedulers.io()): Observable<T> {
    val transformer = ObservableTransformer<T, T> { observable ->
        observable.observeOn(observeOn)
            .subscribeOn(Schedulers.newThread())
    }
    return this.compose(transformer)
}
