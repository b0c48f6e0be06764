/*
 * Provides a shared ViewModel base that reports failures and messages as snackbars and tracks
 * loading flags. makeRequest and executeObservable run work, set a caller-supplied MutableState
 * while it runs, and push any caught exception into messagesFlow. sendMessage pushes any value
 * there too. A collector started in init reads messagesFlow for the ViewModel's lifetime and shows
 * each Throwable or String in snackbarHostState, red for errors and green otherwise. Subscriptions
 * added to disposables are released in onCleared.
 */
package com.bridelor.data.models

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bridelor.ui.toolkit.common.PulsColors
import com.bridelor.ui.toolkit.common.PulsSnackBarVisuals
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow
import retrofit2.Response
import timber.log.Timber

open class BaseViewModel : ViewModel(), DisposableManager {
    override val disposables = CompositeDisposable()
    /**
     * Has no replay, so values emitted before the init collector subscribes are dropped.
     */
    var messagesFlow = MutableSharedFlow<Any>()
    var isScreenLoading = mutableStateOf(false)
    val snackbarHostState = SnackbarHostState()

    init {
        // Shows errors and text messages from messagesFlow as snackbars
        viewModelScope.launch {
            messagesFlow.collect {
                val isError = it is Throwable
                val background = (if (isError) PulsColors.redAlert else (if (it is String) PulsColors.green else PulsColors.green))
                val contentColor = Color.White
                // Other types, and a Throwable whose message is null, show nothing.
                val message = if (it is Throwable) it.message else (if (it is String) it else null)
                if (message != null) {
                    // Runs in its own coroutine because showSnackbar suspends until dismissal;
                    // dismissing the current snackbar first lets the newest message replace it at
                    // once.
                    viewModelScope.launch {
                        snackbarHostState.currentSnackbarData?.dismiss()
                        snackbarHostState.showSnackbar(
                            PulsSnackBarVisuals(
                                actionLabel = null,
                                message = message,
                                background = background,
                                contentColor = contentColor,
                                actionColor = contentColor
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        disposables.clear()
    }

    /**
     * Unwraps a Retrofit Response to its body, so an empty body gives null with no message. Any
     * Exception also gives null after being emitted to messagesFlow.
     */
    suspend fun <T>makeRequest(loadingState: MutableState<Boolean>? = null, request: suspend () -> T): T? {
        return try {
            loadingState?.value = true
            val value = request()
            loadingState?.value = false
            if (value is Response<*>) {
                val response = value.body()
                return if (response != null) {
                    response as T
                } else null
            } else {
                value
            }
        } catch (exception: Exception) {
            loadingState?.value = false
            messagesFlow.emit(exception)
            return null
        }
    }
    fun <T : Any> executeObservable(
        loadingState: MutableState<Boolean>? = isScreenLoading,
        observable: Observable<T>,
        onError: ((Throwable) -> Unit)? = null,
        observer: ((T) -> Unit),
    ) {
        viewModelScope.launch {
            try {
                loadingState?.value = true
                observable
                    .asFlow()
                    .flowOn(Dispatchers.IO)
                    .catch { error ->
                        loadingState?.value = false
                        messagesFlow.emit(error)
                            onError?.invoke(error)
                    }
                    .collect {
                        // The loading flag clears on the first item, not on completion.
                        loadingState?.value = false
                        observer.invoke(it)
                    }
            } catch (exception: Exception) {
                Timber.e(exception)
                loadingState?.value = false
                messagesFlow.emit(exception)
            }
        }
    }

    fun sendMessage(message: Any) {
        viewModelScope.launch {
            messagesFlow.emit(message)
        }
    }
}
