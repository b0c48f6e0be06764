/*
 * Base fragment that hands status bar, error and snack bar work to the hosting BaseActivity.
 * onCreate sets a white status bar with dark icons. onCreateView returns the subclass binding's
 * root, or the default view, paints it white and starts a fresh CompositeDisposable that
 * onDestroyView disposes. The title setter writes into tvActionbarTitle in the current view.
 * shouldOverrideLoadingWebUrl lets network URLs load in place and sends every other URL to another
 * app.
 */
package com.bridelor.consumers.ui

import android.graphics.Color
import android.net.Uri
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bridelor.consumers.R
import com.bridelor.consumers.utils.DisposableManager
import com.bridelor.consumers.utils.ErrorViewer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * A common Fragment class that implements DisposableManager.
 */
open class BaseFragment : Fragment(), DisposableManager, ErrorViewer {

    open val binding: ViewBinding? = null

    override var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Returns null while the fragment is not attached. A host that is not a BaseActivity makes the
     * cast throw ClassCastException.
     */
    fun getBaseActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBaseActivity()?.setDarkStatusBar()
        getBaseActivity()?.setStatusBarColor(Color.parseColor("#ffffff"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When binding is null, the Fragment default is used, and it is null unless a layout id
        // was given to the constructor.
        val retView = binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
        context?.let { context ->
            retView?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // A fresh container is needed because the one disposed in the previous onDestroyView would
        // dispose new subscriptions at once.
        disposables = CompositeDisposable()
        return retView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.apply {
            dispose()
            clear()
        }
    }

    /**
     * Sets the title shown in the action bar title view.
     */
    var title: String? = null
        set(value) {
            field = value
            // Before the view exists, or if it has no tvActionbarTitle, only the field is stored,
            // and this class does not apply it later.
            view?.findViewById<TextView>(R.id.tvActionbarTitle)?.let { textView ->
                textView.text = field
            }
        }

    /**
     * Gives a chance to the Activity to handle any errors.
     * ex) displays error to the user.
     * @param error The error message that needs to be displayed.
     */
    override fun displayError(error: String) {
        // This and the three snack bar methods below do nothing when no BaseActivity hosts the
        // fragment.
        getBaseActivity()?.displayError(error)
    }

    fun showErrorSnackBar(message: String) {
        getBaseActivity()?.showErrorSnackBar(message)
    }

    fun showWarningSnackBar(message: String) {
        getBaseActivity()?.showWarningSnackBar(message)
    }

    fun showSuccessSnackBar(message: String) {
        getBaseActivity()?.showSuccessSnackBar(message)
    }

    fun shouldOverrideLoadingWebUrl(url: String?): Boolean {
        // isNetworkUrl is true only for http and https URLs, and those are left for the WebView to
        // load.
        val isNetworkUrl = URLUtil.isNetworkUrl(url)
        return if (isNetworkUrl) {
            false
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app takes this scheme; the page stays as it is.
                Timber.e(e)
            }
            // A URL such as "tel:123" returns true even when no app could open it.
            true
        }
    }
}
