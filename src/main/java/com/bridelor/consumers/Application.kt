package com.bridelor.consumers

import android.app.Activity
import android.os.Bundle
import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.DomainModule
import com.bridelor.consumers.domain.usecases.ApplicationInfoUseCase
import com.bridelor.consumers.domain.usecases.ConfigurationUseCase
import com.bridelor.consumers.domain.usecases.NotificationsUseCase
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class Application : android.app.Application() {

    companion object {
        lateinit var appContext: Application
    }

    private var startedActivities = 0

    /**
     * True while none of the app's activities is started.
     */
    val isInBackground: Boolean
        get() = startedActivities == 0

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Timber.plant(Timber.DebugTree())
        DataModule.init(BuildConfig.API_BASE_URL, this, BuildConfig.GOOGLE_API_KEY, null, BuildConfig.PRODUCTION)
        DomainModule.init(BuildConfig.WEB_URL_HOST)
        DataModule.appVersion = ApplicationInfoUseCase().getApplicationVersionName()
        FirebaseApp.initializeApp(this)
        // The sign-in requests carry a reCAPTCHA token once the configuration has given the site key.
        ConfigurationUseCase().getConfiguration().firstElement().subscribe({ config ->
            DataModule.recaptchaClient = runBlocking { Recaptcha.getClient(this@Application, config.data.siteKey).getOrNull() }
        }, { Timber.e(it) })
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Sends this device's push token to the server, unless the user turned push off in the app.
     */
    fun getPushNotificationToken() {
        if (SharedPrefsRepository.pushNotificationsDisabled) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }
            sendPushTokenToServer(task.result, null)
        }
    }

    /**
     * A null token tells the server to stop pushing to this device. The completion runs on the
     * main thread once the server has answered.
     */
    fun sendPushTokenToServer(token: String?, completion: (() -> Unit)?) {
        NotificationsUseCase()
            .sendFCMToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ completion?.invoke() }, { Timber.e(it) })
    }
}
