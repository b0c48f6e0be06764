package com.bridelor.consumers.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Create a intent of type [T] to launch another [Activity] with the provided [options].
 */
inline fun <reified T : Any> Activity.launchActivity(
    requestCode: Int,
    options: Bundle? = null,
    noinline init: (Intent.() -> Unit)? = null
) {
    // init runs before the launch, so extras or flags set in the block reach the started activity.
    val intent = newIntent<T>(this)
    init?.invoke(intent)
    // requestCode comes back in onActivityResult so the caller can tell the result apart.
    startActivityForResult(intent, requestCode, options)
}

/**
 * Create a intent of type [T] to launch another [Activity] with the provided [options].
 */
inline fun <reified T : Any> Fragment.launchActivity(
    requestCode: Int,
    options: Bundle? = null,
    noinline init: (Intent.() -> Unit)? = null
) {
    // A fragment that is not attached has no context. In that case nothing is launched, and the
    // call returns silently.
    val context = context ?: return
    val intent = newIntent<T>(context)
    init?.invoke(intent)
    startActivityForResult(intent, requestCode, options)
}

/**
 * Create a intent of type [T] to launch another [Activity] with the provided [options].
 */
inline fun <reified T : Any> Context.launchActivity(
    options: Bundle? = null,
    noinline init: (Intent.() -> Unit)? = null
) {
    val intent = newIntent<T>(this)
    init?.invoke(intent)
    startActivity(intent, options)
}

/**
 * Inline function to create a [Intent] to start a [Activity] of [T].
 */
inline fun <reified T : Any> newIntent(context: Context): Intent =
    Intent(context, T::class.java)

/**
 * Hides the soft keyboard used in this Activity.
 */
fun Activity.hideKeyboard() {
    // With no focused view there is no window token, so the call does nothing.
    val view = currentFocus
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (view != null && manager != null)
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
}

/**
 * Shows the soft keyboard used in this Activity.
 */
fun Activity.showKeyboard() {
    val view = currentFocus
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (view != null && manager != null)
        // SHOW_IMPLICIT marks this as an implicit request, which the system may decline.
        manager.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
}
