/*
 * Shows the page at the navigation argument's URL in a WebView and lets that page close the
 * screen. When the view is created, it clears all cookies, turns on JavaScript and cookies, and
 * can add the stored token as a cookie for that URL. It then loads the page and installs a client
 * that hides the loading views when a page starts. A bridge named "parent2" gives page scripts a
 * message call that triggers a back press.
 */
package com.bridelor.consumers.ui.shared

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.databinding.FragmentWebviewBinding
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.ui.BaseFragment

class WebViewFragment : BaseFragment() {

    private val args: WebViewFragmentArgs by navArgs()

    override val binding: FragmentWebviewBinding by lazy {
        FragmentWebviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every stored cookie is removed and the store is flushed before anything else, so the
        // token cookie below is added to an emptied store.
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }

        binding.webview.settings.javaScriptEnabled = true

        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webview, true)
        }
        // The token cookie is set only when the caller asked for it and a token is stored; with a
        // null token the page loads without it.
        if (args.addToken) {
            SharedPrefsRepository.token?.let { token ->
                val cookieString = "user_access_token=$token"
                CookieManager.getInstance().run {
                    setAcceptCookie(true)
                    setCookie(args.absoluteUrl, cookieString)
                }
            }
        }
        binding.webview.loadUrl(args.absoluteUrl.orEmpty())
        // Whether a URL change is handled here is decided by shouldOverrideLoadingWebUrl;
        // returning true stops the WebView from loading that URL itself.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideLoadingWebUrl(url)
            }

            // Runs for every page start, redirects included; the loading views are nullable in the
            // binding, so a layout without them is tolerated.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loadingBackground?.hide()
                binding.loadingView?.hide()
            }
        }

        binding.webview.addJavascriptInterface(JSBridge(), "parent2")
    }

    inner class JSBridge {
        @JavascriptInterface
        fun postMessage(json: String?, transferList: String?): Boolean {
            // Only the exact string "post_message_done_thankyou" triggers the back press and
            // returns true; any other value, null included, returns false.
            return when (json) {
                "post_message_done_thankyou" -> {
                    // JavascriptInterface methods run on a WebView background thread, so the
                    // back press is posted to the main looper.
                    requireContext().mainLooper.run {
                        Handler(this).post { activity?.onBackPressed() }
                    }
                    true
                }
                else -> false
            }
        }
    }
}
