/*
 * Manages the app's settings screen: a version label, a terms link, a push-notification switch
 * with a list of per-topic preferences, and logout. The switch's state comes from two sources: the
 * system's permission for the app and the app's own opt-out flag in SharedPrefsRepository.
 * checkNotificationsStatus combines those two sources and updates the switch and the preference
 * list. It then either sends a fresh FCM token to the server or clears the token by sending null.
 * Preference rows write their changes back into the loaded list, and saveNotificationPreferences
 * sends that whole list to the server.
 */
package com.bridelor.consumers.ui.home.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.bridelor.consumers.Application
import com.bridelor.consumers.data.model.entities.NotificationPreferences
import com.bridelor.consumers.data.repositories.CacheType
import com.bridelor.consumers.data.repositories.NotificationsRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.databinding.FragmentAboutusBinding
import com.bridelor.consumers.databinding.ItemNotificationPrefBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.NotificationsUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.SplashActivity
import com.bridelor.consumers.utils.applySchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class AboutUsFragment : BaseFragment() {
    override val binding by lazy {FragmentAboutusBinding.inflate(layoutInflater)}
    /**
     * Holds the preferences from the last load, including the entry hidden from the rows; it stays
     * empty until the first load succeeds.
     */
    private var notificationsPreferences = listOf<NotificationPreferences>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupVersionView()

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.tac.setOnClickListener {
            findNavController().navigate(
                AboutUsFragmentDirections
                    .actionAboutUsFragmentToWebViewFragment(
                        "https://company.example/terms",
                        false
                    )
            )
        }

        // The app's opt-out flag is stored as the inverse of the switch. Turning the switch on
        // re-runs the status check with goToSettings true, so a system-level block leads to the
        // settings screen. Turning it off clears the server token and hides the rows.
        binding.notificationsSwitch.setOnCheckedChangeListener { v, isChecked ->
            SharedPrefsRepository.pushNotificationsDisabled = !isChecked
            if (v.isChecked) {
                checkNotificationsStatus(true)

            } else {
                sendPushTokenToServer(null, null)
                binding.notifPrefsContainer.hide()
            }
        }


        // The logout and restart are passed as the completion of a push-token call with a null
        // token, rather than run directly. The new-task and clear-top flags start the splash
        // screen fresh.
        binding.logout.setOnClickListener {
            Application.appContext.sendPushTokenToServer(null, completion = {
                AccountUseCase().logout()
                Intent(context, SplashActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                    .run { startActivity(this) }

                activity?.finish()
            })
        }
    }

    /**
     * Re-reads the notification state each time the fragment starts, for example on returning from
     * the system settings screen. Because goToSettings is false, this check never opens settings
     * itself.
     */
    override fun onStart() {
        super.onStart()
        checkNotificationsStatus(false)
    }

    /**
     * Shows "versionName (versionCode)", for example "2.3.1 (45)". If activity is null, both parts
     * print as "null".
     */
    private fun setupVersionView() {
        try {
            val pInfo = activity?.packageManager?.getPackageInfo(requireContext().packageName, 0)
            binding.version.text =
                "${pInfo?.versionName} (${activity?.packageManager?.getPackageInfo(requireContext().packageName, 0)
                    ?.versionCode})"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The full list, including id 1, is kept in notificationsPreferences because saving sends that
     * whole list. Each row edits the same object it was built from.
     */
    private fun loadNotificationsPrefs() {
        NotificationsUseCase()
            .getNotificationsPreferances()
            .applySchedulers(this)
            .subscribe({
                notificationsPreferences = it
                // Clears old rows first, because every status check that finds notifications on
                // reloads the list.
                binding.notifPrefsContainer.removeAllViews()
                // The preference with id 1 is not listed here
                it.filter { pref -> pref.id != 1 }
                    .forEach { preferences ->
                        val binding = ItemNotificationPrefBinding.inflate(
                            layoutInflater,
                            this@AboutUsFragment.binding.notifPrefsContainer,
                            false
                        )
                        binding.titleView.setTitle(preferences.title)
                        binding.prefSelected.isChecked = preferences.selected
                        this@AboutUsFragment.binding.notifPrefsContainer.addView(binding.root)
                        // Writes the new state into the shared object, then saves the entire list
                        // rather than just this item.
                        binding.prefSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                            preferences.selected = buttonView.isChecked
                            saveNotificationPreferences(
                            )
                        }
                    }
            }, { Timber.e(it) })
    }

    /**
     * Both the system permission and the app's own flag must allow notifications. For example, if
     * the system allows them but the flag is true, the switch goes off and a null token is sent.
     */
    private fun checkNotificationsStatus(
        goToSettings: Boolean,
    ) {
        val ctx = context ?: return

        val notificationsEnabled = NotificationManagerCompat.from(
            ctx
        ).areNotificationsEnabled()

        if (notificationsEnabled && !SharedPrefsRepository.pushNotificationsDisabled) {
            binding.notificationsSwitch.isChecked = true
            binding.notifPrefsContainer.visibility = View.VISIBLE
            loadNotificationsPrefs()

            // The token arrives asynchronously. A failure is only logged, and no token is sent in
            // that case.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                        return@OnCompleteListener
                    }
                    sendPushTokenToServer(task.result, null)
                })

        } else {
            // Unchecking runs the switch's listener, which would store an opt-out that the user
            // did not choose; the flag is kept as it was.
            val pushNotificationsDisabled = SharedPrefsRepository.pushNotificationsDisabled
            binding.notificationsSwitch.isChecked = false
            SharedPrefsRepository.pushNotificationsDisabled = pushNotificationsDisabled
            sendPushTokenToServer(null, null)

            // Settings open only when the system blocks notifications and the caller asked for it.
            // An opt-out by the app's own flag never opens settings.
            if (!notificationsEnabled && goToSettings) {
                openAppNotificationSettings()
            }

        }
    }

    /**
     * Callers pass null when notifications are off. The call runs on the io scheduler and the
     * result arrives on the main thread. The completion is invoked only on success; errors are
     * just logged.
     */
    private fun sendPushTokenToServer(
        token: String?,
        completion: (() -> Unit)?,
    ) {
        NotificationsUseCase()
            .sendFCMToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completion?.invoke()
            }, { Timber.e(it) })
    }

    /**
     * Opens the system's notification screen for this app's package. It does nothing if the
     * fragment is detached.
     */
    private fun openAppNotificationSettings() {
        val ctx = context ?: return
        val intent =
            Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

                putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
            }

        ctx.startActivity(intent)
    }

    /**
     * After a successful save, the NOTIF_PREFS cache is invalidated so the next load reads fresh
     * values.
     */
    private fun saveNotificationPreferences() {
        NotificationsUseCase()
            .saveNotificationsPreferences(notificationsPreferences)
            .applySchedulers(this)
            .subscribe({
                NotificationsRepository.invalidateCache(CacheType.NOTIF_PREFS)
            }, { Timber.e(it) })
    }
}
