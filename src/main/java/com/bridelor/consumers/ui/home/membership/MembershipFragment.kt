/*
 * Shows the membership screen either as a native Compose freemium view or as a web page in a
 * WebView, and rebuilds it when the view is created and again when the view model reports a
 * successful join. Each rebuild picks the page from the optional appointment argument, resets
 * cookies, sets the stored access token and installs the WebView client and JavaScript bridge.
 * Only then does it choose which view to show. Pages report completion through the bridge, which
 * switches the home tabs back to the main tab.
 */
package com.bridelor.consumers.ui.home.membership

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.R
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.databinding.FragmentMembershipBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.home.HomeActivity
import androidx.compose.ui.platform.ComposeView

class MembershipFragment : BaseFragment() {
    private val lazyBinding by lazy {
        FragmentMembershipBinding.inflate(layoutInflater)
    }
    override val binding: FragmentMembershipBinding
        get() = lazyBinding

    private var membershipUrl: String = ""
    private val viewModel by viewModels<MembershipViewModel>()
    private val accountUseCase = AccountUseCase()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshScreen()

        // Rebuilding the whole screen after a join re-evaluates the freemium check against the
        // cached account, so the screen may switch to the web page.
        viewModel.onJoinedSuccessfully = {
            refreshScreen()
        }
    }

    private fun refreshScreen() {
        val appointmentUUID = arguments?.getString("appointmentUUID")

        // With an appointment UUID, the subscription page for that appointment is loaded;
        // otherwise the general membership page is loaded.
        membershipUrl = if (appointmentUUID != null) {
            "https://service.example/subscription?is_app_mode=1&guid=$appointmentUUID"
        } else {
            "https://consumer.service.example/membership?is_app_mode=1"
        }
        // enable java script injection
        binding.webview.settings.javaScriptEnabled = true

        val url = Uri.parse("https://service.example/")
        // Every cookie is cleared before the token is set, so a cookie from an earlier session
        // does not remain; with no stored token, the page loads with no cookies.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        // set user access token cookie
        val token = SharedPrefsRepository.token
        if (token != null) {
            // The leading dot on the parsed host scopes both cookies to that domain and its
            // subdomains, which include the host of the membership page.
            CookieManager.getInstance().setCookie(".${url.host}", "user_access_token=$token")
            CookieManager.getInstance().setCookie(".${url.host}", "origin_tag=ConsumerApp")
        }

        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                return shouldOverrideLoadingWebUrl(request?.url.toString())
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // hide the loading indicators once a page starts loading
                binding.loadingBackground?.hide()
                binding.loadingView?.hide()
            }
        }
        binding.webview.addJavascriptInterface(JSBridge(),"parent2")

        //Freemium experiment eligibility
        val account = accountUseCase.getCachedAccount()
        // The freemium view is used only when an account is cached, that account is eligible and
        // no appointment UUID was passed; every other case falls through to the web page.
        if (account != null && account.freemiumEligibility && appointmentUUID == null) {
            binding.loadingBackground.hide()
            binding.loadingView.hide()
            getBaseActivity()?.makeStatusBarTransparent()
            binding.freemiumView.show()

            val view = ComposeView(requireContext())
            view.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

            // Clearing the container first keeps repeated refreshes from stacking one Compose view
            // on top of another.
            binding.freemiumView.removeAllViews()
            binding.freemiumView.addView(view)
            view.setContent {
                FreemiumView(viewModel = viewModel, bookServiceButtonClicked = {
                    findNavController().navigate(
                        MembershipFragmentDirections.actionMembershipFragmentToWebViewFragment(
                            FunnelUseCase().bookAServiceUrl(AccountUseCase().getCachedAccount())
                        )
                    )
                }, tacClicked = {
                    findNavController().navigate(
                        MembershipFragmentDirections.actionMembershipFragmentToWebViewFragment(
                            absoluteUrl = "https://service.example/terms"
                        )
                    )
                })
            }

            // Returning here leaves the WebView unloaded while the freemium view is shown.
            return
        }
        // Show webview
        binding.freemiumView.hide()
        getBaseActivity()?.setDarkStatusBar()
        binding.webview.loadUrl(membershipUrl)
    }

    inner class JSBridge {
        @JavascriptInterface
        fun postMessage(message: String?, transferList: String?): Boolean {
            // Only the two completion messages switch to the main tab and return true; any other
            // message, or a null one, returns false and has no effect.
            if (message == "post_message_consumer_done_adding_membership" || message == "post_message_return_from_sale") {
                // JavascriptInterface methods run off the main thread, so the tab change is posted
                // to a Handler on the main looper.
                requireContext().mainLooper.run {
                    Handler(this).post {
                        (activity as? HomeActivity)?.binding?.bnvTabContainer?.selectedItemId =
                            R.id.mainFragment
                    }
                }
                return true
            }
            return false
        }
    }
}
