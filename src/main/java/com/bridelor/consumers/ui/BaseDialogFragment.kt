/*
 * Base dialog that gives subclasses a CompositeDisposable tied to the view. onCreateView installs
 * a fresh one and onDestroyView disposes it. listener can hold a Listener whose dismissed callback
 * takes an optional result code.
 */
package com.bridelor.consumers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bridelor.consumers.utils.DisposableManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A common DialogFragment class that implements DisposableManager.
 */
open class BaseDialogFragment : DialogFragment(), DisposableManager {

    var listener: Listener? = null

    override var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Defines an interface to tell the listener that this dialog is dismissed.
     */
    interface Listener {
        fun dismissed(resultCode: Int? = null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A disposed CompositeDisposable disposes anything added to it right away, so each
        // recreated view needs a new one.
        disposables = CompositeDisposable()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.apply {
            dispose()
            clear()
        }
    }
}
