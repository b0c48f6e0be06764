/*
 * Shows an appointment's customer chat page in a WebView and signs the user in with a cookie that
 * holds the stored access token. loadChat sets the cookie first, and only in the cookie callback
 * does it load the URL and attach the page and chrome clients. The loader covers the WebView while
 * a page loads, and the page is shown again when it finishes. When the page asks for a file,
 * ChatWebChromeClient saves the WebView's callback in the shared `callback` field and opens the
 * EasyImage chooser. onActivityResult then passes the picked file's Uri, or null, back through
 * that field, so it relies on onShowFileChooser having set it first.
 */
package com.bridelor.consumers.ui.customerchat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.databinding.FragmentCustomerChatBinding
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.ui.BaseFragment

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class CustomerChatFragment : BaseFragment() {

    /**
     * Set in onCreateView before the call to super, so every later callback can use it.
     */
    override lateinit var binding: FragmentCustomerChatBinding
    val args: CustomerChatFragmentArgs by navArgs()


    private val appointmentUseCase by lazy {
        AppointmentsUseCase()
    }

    /**
     * Holds the WebView's pending file request from onShowFileChooser until onActivityResult
     * answers it; stays null until the page first asks for a file.
     */
    var callback: ValueCallback<Array<Uri>>? = null

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached; it allows
     * one image from camera or gallery and does not copy it to the public gallery.
     */
    val easyImage: EasyImage by lazy {
        EasyImage.Builder(requireContext())
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .setCopyImagesToPublicGalleryFolder(false)
            .allowMultiple(false)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerChatBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the status bar color that loadingComplete changed.
        getBaseActivity()?.setStatusBarColor(Color.parseColor("#ffffff"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadChat()
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun loadChat() {
        // With no stored token nothing is loaded and the WebView stays blank.
        SharedPrefsRepository.token?.let { token ->
            val path = appointmentUseCase.getCustomerChatWebviewUrl(args.appointmentUUID)

            // Session cookie that authenticates the chat page
            val data = "user_access_token=$token"

            binding.webview.settings.javaScriptEnabled = true

            CookieManager.getInstance().setAcceptCookie(true)

            // The load waits for the cookie-set callback, so the very first request already
            // carries the session cookie.
            CookieManager.getInstance().setCookie(path, data) {
                binding.webview.loadUrl(path)
                binding.webview.webViewClient = object : WebViewClient() {
                    // Each page start hides the WebView behind the loader; onPageFinished swaps
                    // them back through loadingComplete.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        binding.loader.show()
                        binding.webview.hide()
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        loadingComplete()
                    }
                }

                // Exposes JSBridge to page scripts as "parent2"; scripts can call only methods
                // marked @JavascriptInterface.
                binding.webview.addJavascriptInterface(JSBridge(), "parent2")
                binding.webview.webChromeClient = ChatWebChromeClient(requireContext())
            }
        }
    }

    private fun loadingComplete() {
        binding.loader.hide()
        binding.webview.show()
        getBaseActivity()?.setStatusBarColor(Color.parseColor("#5A99D3"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Turns the chooser result into the Uri array the WebView callback expects; activity!!
        // throws if the fragment is no longer attached.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity!!,
            object : DefaultCallback() {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) {
                    // Each picked MediaFile becomes a file Uri; with allowMultiple(false) the
                    // array holds one entry.
                    callback?.onReceiveValue(imageFiles.map<MediaFile, Uri> { m -> Uri.fromFile(m.file) }
                        .toTypedArray())
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                    // The page waits for an answer, and the WebView opens no other chooser until it
                    // has one.
                    callback?.onReceiveValue(null)
                }

                override fun onCanceled(source: MediaSource) {
                    // A cancel answers null, the same as an error, so the page is not left
                    // waiting.
                    callback?.onReceiveValue(null)
                }
            })
    }

    inner class JSBridge {

        @JavascriptInterface
        fun postMessage(json: String?, transferList: String?): Boolean {
            // Only this exact message returns true; any other string, or null, returns false.
            return when (json) {
                "open-appointment-details" -> {
                    true
                }
                else -> false
            }
        }
    }


    inner class ChatWebChromeClient(val context: Context) : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Replaces any earlier callback. Returning true tells the WebView the app will answer
            // through filePathCallback itself.
            callback = filePathCallback
            easyImage.openChooser(this@CustomerChatFragment)
            return true
        }
    }

}
