package com.bridelor.consumers.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.bridelor.consumers.R
import com.bridelor.consumers.utils.DisposableManager
import com.bridelor.consumers.utils.ErrorViewer
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A common Activity that implements DisposableManager.
 */
open class BaseActivity : AppCompatActivity(), DisposableManager, ErrorViewer {

    /**
     * The subclasses need to create the viewBinding object.
     * Otherwise, we don't need to override setContentView.
     */
    open val binding: ViewBinding? = null

    /**
     * Shared by all subscriptions of this activity and disposed in onDestroy.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Sets the statusBar to be transparent. So now the statusBar background becomes same as the background of the view.
     */
    open fun makeStatusBarTransparent() {
        window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            // This assignment replaces any earlier flags. LAYOUT_FULLSCREEN lets content draw
            // under the status bar, and LAYOUT_STABLE keeps the insets steady while bars change.
            window.decorView.systemUiVisibility = (
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR included; make statusBar icons to be darker.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        }
    }

    /**
     * Sets the statusBar to be darker. So the statusBar icon can be distinctive.
     */
    open fun setDarkStatusBar() {
        // This overwrites the whole flag set, so it drops the LAYOUT_FULLSCREEN and LAYOUT_STABLE
        // flags set by makeStatusBarTransparent.
        window?.let { window ->
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun setStatusBarColor(color: Int) {
        window?.let { window ->
            window.statusBarColor = color
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every activity starts with a white status bar. Subclasses change it after
        // super.onCreate.
        setStatusBarColor(Color.parseColor("#ffffff"))
        // The content view is set only when a subclass supplies a binding. Otherwise the subclass
        // must call setContentView itself.
        binding?.let {
            setContentView(it.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed composite disposes anything added later at once, so subscriptions started
        // after this never run.
        disposables.apply {
            dispose()
            clear()
        }
    }

    /**
     * Gives a chance to the Activity to handle any errors.
     * ex) displays error to the user.
     * @param error The error message that needs to be displayed.
     */
    override fun displayError(error: String) {
        showErrorSnackBar(error)
    }

    /**
     * Shows a red snack bar at the bottom of an activity with white text.
     * @param message The message to be displayed to the user.
     */
    open fun showErrorSnackBar(message: String) {
        showSnackBar(message, R.color.error_red, R.color.white)
    }

    /**
     * Shows a yellow snack bar at the bottom of an activity with black text.
     * @param message The message to be displayed to the user.
     */
    open fun showWarningSnackBar(message: String) {
        showSnackBar(message, R.color.warning_yellow, R.color.almost_black)
    }

    /**
     * Shows a green snack bar at the bottom of an activity with white text.
     * @param message The message to be displayed to the user.
     */
    open fun showSuccessSnackBar(message: String) {
        showSnackBar(message, R.color.success_green, R.color.white)
    }

    /**
     * Shows a snack bar at the bottom of an activity.
     * @param message The message to be displayed to the user.
     * @param backgroundColor The background color of the Snack Bar.
     * @param textColor The color of the text.
     */
    open fun showSnackBar(
        message: String,
        @ColorRes backgroundColor: Int,
        @ColorRes textColor: Int
    ) {
        // The snack bar anchors to the activity's root content frame, so it spans the whole
        // window.
        val content = findViewById<View>(android.R.id.content)
        val builder = SpannableStringBuilder().append(message)
        // The span covers the whole message, from 0 to message.length.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, textColor)),
            0,
            message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val snackBar = Snackbar.make(content!!, builder, Snackbar.LENGTH_SHORT)
        snackBar.view.setBackgroundColor(ContextCompat.getColor(this, backgroundColor))
        snackBar.show()
    }

    /**
     * Put some text to the clipboard.
     */
    fun copyToClipboard(label: String, textToCopy: String, confirmMessage: String) {
        // If the clipboard service is unavailable, nothing is copied but the confirmation toast is
        // still shown.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, textToCopy)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(this, confirmMessage, Toast.LENGTH_SHORT).show()
    }

    fun openPlayStore() {
        try {
            // The market scheme needs a store app. Without one, ActivityNotFoundException triggers
            // the web fallback.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bridelor.consumers")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.bridelor.consumers")
                )
            )
        }
    }
}
