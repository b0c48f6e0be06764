/*
 * Hosts the bottom tab bar and the navigation host, routing tab taps, destination changes and
 * incoming links into one nav controller. On create it binds the tab bar, hides it on two
 * destinations, and then, in order, routes any push or web link, asks for notification permission
 * and the push token, checks whether to show the rating prompt, and relabels the membership tab
 * from the account. Every link ends in navigateToPage, which sends a page name either to a listed
 * deep-linked screen or to a generic web view URL. The rating check runs as a coroutine in the
 * lifecycle scope, while the tab label comes from an Rx subscription.
 */
package com.bridelor.consumers.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.bridelor.consumers.Application
import com.bridelor.consumers.BuildConfig
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.enums.AppReviewVisibility
import com.bridelor.consumers.data.model.enums.MembershipPlanEnum
import com.bridelor.consumers.databinding.ActivityHomeBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.AppRatingUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.ui.BaseActivity
import com.bridelor.consumers.ui.apprating.AppRatingDialogFragment
import com.bridelor.consumers.utils.applySchedulers
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeActivity : BaseActivity() {
    override val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Used only by setTabBarLabels to read the current account.
     */
    private val accountUseCase = AccountUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tab items are matched to destinations by id, so each menu item id must also be a
        // destination id in the graph for navigate(item.itemId) to work.
        binding.bnvTabContainer.setupWithNavController(findNavController(R.id.navigationHost))
        // With no tint list, the icons keep the colours of their own drawables.
        binding.bnvTabContainer.itemIconTintList = null
        // The map and wallet screens hide the tab bar, and any other destination shows it again,
        // so the bar always reflects the latest destination.
        findNavController(R.id.navigationHost).addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.appointmentMapFragment -> {
                    setNavBarIsGone(isGone = true)
                }
                R.id.walletFragment -> {
                    setNavBarIsGone(isGone = true)
                }
                else -> {
                    setNavBarIsGone()
                }
            }
        }
        binding.bnvTabContainer.setOnItemSelectedListener { item ->
            val navHostController = findNavController(R.id.navigationHost)
            // The five top-level tabs pop the current destination inclusively and launch
            // single-top, so switching tabs replaces the screen instead of stacking it. Other
            // items push onto the back stack. The !! throws if no destination is current.
            if (item.itemId in listOf(
                    R.id.mainFragment,
                    R.id.membershipFragment,
                    R.id.appointmentsListFragment,
                    R.id.inboxFragment,
                    R.id.settingsFragment
                )
            ) {
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(navHostController.currentDestination!!.id, true, false)
                        .setLaunchSingleTop(true).build()
                navHostController.navigate(item.itemId, null, navOptions)
            } else {
                navHostController.navigate(item.itemId)
            }

            // Returning true marks the tapped item as selected in the bar.
            return@setOnItemSelectedListener true
        }
        checkPushDeeplinking()
        askForPushPermission()
        showAppRatingDialogIfNeeded()

        setTabBarLabels()
    }

    /**
     * Below Android 13 no runtime permission exists, so the token is fetched at once. On 13 and
     * above, a granted permission fetches the token and a first request opens the system dialog.
     * When a rationale should be shown, neither branch runs and no token is requested.
     */
    private fun askForPushPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Application.appContext.getPushNotificationToken()
            return
        }
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // FCM SDK (and your app) can post notifications.
                Application.appContext.getPushNotificationToken()
            }
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts. A
     * grant re-enters askForPushPermission, which now takes the granted branch and fetches the
     * token. A denial does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                askForPushPermission()
            }
        }

    /**
     * The default of false lets a call with no argument show the bar.
     */
    fun setNavBarIsGone(isGone: Boolean = false) {
        binding.bnvTabContainer.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * The push extra takes precedence, and web links are checked only when it is absent.
     */
    fun checkPushDeeplinking() {
        val pushDeeplinkParam = intent.getStringExtra("pushNotifPage")
        if (pushDeeplinkParam != null) {
            navigateToPage(pushDeeplinkParam)
        } else {
            checkWebDeeplinking()
        }
    }

    fun checkWebDeeplinking() {
        // A listed path goes to Chrome, and no in-app navigation follows.
        if (deeplinkShouldBeOpenedInBrowser()) return
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener {
                // A resolved dynamic link yields only its "page" query parameter. Otherwise the
                // link's own "page" parameter, or else the whole intent URI string, is passed on
                // as the page, unless the nav graph lists the link and has opened it already.
                // Failures are ignored.
                when {
                    it != null -> {
                        val deeplinkedPage = it.link?.getQueryParameter("page")
                        if (deeplinkedPage != null) navigateToPage(deeplinkedPage)
                    }
                    // For example, an unlisted link with no page parameter passes its whole URI
                    // string on. Since that string matches no listed page, it ends up in the
                    // generic web view.
                    intent?.data != null && !findNavController(R.id.navigationHost).graph.hasDeepLink(intent.data!!) -> {
                        val deeplinkedPage = intent?.data?.getQueryParameter("page") ?: intent?.data.toString()
                        navigateToPage(deeplinkedPage)
                    }
                }
            }
            .addOnFailureListener() { }
    }

    fun navigateToPage(pageParam: String) {
        val deeplinkedScreens = resources.getStringArray(R.array.deeplinked_screens)
        val deeplinkedPages = deeplinkedScreens.map { Uri.parse(it) }
        val deeplinkedParams = deeplinkedPages.map { it.getQueryParameter("page") }
        val pageParamUrl = if (!deeplinkedParams.contains(pageParam)) {
            // GenericWebViewFragment
            getString(
                R.string.internal_deeplinking_base_url,
                Uri.encode(FunnelUseCase().genericWebviewUrl(pageParam))
            )
        } else {
            // Corresponding Page
            "http://${getString(R.string.deeplinking_base_url, pageParam)}"
        }
        // navigate(Uri) throws IllegalArgumentException if no deep link in the graph matches the
        // built URI.
        findNavController(R.id.navigationHost).navigate(Uri.parse(pageParamUrl))
    }

    fun deeplinkShouldBeOpenedInBrowser(): Boolean {
        val deeplinkUrl = intent?.data
        val pathsToOpenInBrowser = resources.getStringArray(R.array.paths_to_show_in_browser).toList()
        // Only the path is compared, exactly and case-sensitively, so query and host are ignored.
        if (deeplinkUrl != null && pathsToOpenInBrowser.contains(deeplinkUrl.path)) {
            // The full link is appended after url= without encoding.
            val webpage: Uri = Uri.parse("googlechrome://navigate?url=$deeplinkUrl")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
            return true
        }
        return false
    }

    fun showAppRatingDialogIfNeeded() {
        lifecycleScope.launch {
            // A failed request, as with no network, leaves the prompt out for this start.
            val appReviewVisibility = try {
                // The version string is fixed here rather than read from the build.
                AppRatingUseCase().shouldShowRatingDialog("2.0.5")
            } catch (e: Exception) {
                Timber.e(e)
                return@launch
            }
            if (appReviewVisibility == AppReviewVisibility.SHOW) {
                // While the app is in the background the dialog is not shown. Non-production
                // builds post a notification saying so instead.
                if (Application.appContext.isInBackground)
                {
                    if (!BuildConfig.PRODUCTION) {
                        val builder = NotificationCompat.Builder(this@HomeActivity, "default")
                                .setSmallIcon(R.drawable.ic_puls_white)
                                .setContentTitle("Rating popup fail")
                                .setContentText("App is in the background")
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                        with(NotificationManagerCompat.from(this@HomeActivity)) {
                            // notificationId is a unique int for each notification that you must define
                            try {
                                // The fixed id of 123 means each new post replaces the previous
                                // one.
                                notify(123, builder.build())
                            } catch (e: SecurityException) {
                                Timber.e(e)
                            }
                        }
                    }
                } else {
                    AppRatingDialogFragment().show(supportFragmentManager, "")
                }
            }
            else if (!BuildConfig.PRODUCTION) {
                // Non-production builds report why the prompt was skipped, and production builds
                // say nothing.
                showWarningSnackBar(
                    when (appReviewVisibility) {
                        AppReviewVisibility.USER_NOT_ACTIVE -> "Rating popup fail: no appointments and no membership"
                        AppReviewVisibility.MAX_SHOW_COUNT_REACHED -> "Rating popup fail: the popup has already been shown 4 times"
                        AppReviewVisibility.ALREADY_ASKED_FOR_CURRENT_VERSION -> "Rating popup fail: already asked for review in this version"
                        else -> "Error showing app review dialog"
                    }
                )
            }
        }
    }

    /**
     * A review session is requested first, and the flow is launched only if that request succeeds.
     * A failed request is dropped without logging.
     */
    fun startInAppReviewFlow() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished, whatever its result.
                    Timber.d("Review complete")
                }
            }
        }
    }

    /**
     * The label starts as "Warranty". It becomes "Membership" once the account arrives, if it is
     * freemium eligible or on either of the two plans. An error is logged and leaves the label
     * unchanged, and a missing menu item skips all of this.
     */
    private fun setTabBarLabels() {
        binding.bnvTabContainer.menu.findItem(R.id.membershipFragment)?.let { menuItem ->
            menuItem.title = "Warranty"
            accountUseCase.getAccount(invalidateCache = false).applySchedulers(this)
                .subscribe({ account ->
                    if (
                        account.freemiumEligibility ||
                        account.membership?.planId == MembershipPlanEnum.CLICK_AND_FIX_STANDARD.id ||
                        account.membership?.planId == MembershipPlanEnum.PLUS_VIP.id
                    ) {
                        menuItem.title = "Membership"
                    }
                }, { Timber.e(it) })
        }
    }

    /**
     * Setting the selected id acts like a tap, so the item selection listener above runs and
     * applies the same navigation rules.
     */
    fun selectTab(selectedItemId: Int) {
        binding.bnvTabContainer.selectedItemId = selectedItemId
    }
}
