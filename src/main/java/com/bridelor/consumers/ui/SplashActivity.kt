/*
 * Runs the startup screen: it checks whether the installed app version is supported, then whether
 * the user is signed in, and picks the next screen while animation views play. The first animation
 * hands over to a looping second one. Each repeat of the second emits on
 * middleAnimationObservable, and each navigation path waits for that emission, pauses the loop and
 * plays the third animation through finishAnimation before starting the next activity. An
 * unsupported version shows the mandatory update fragment instead. A signed-in user's account is
 * fetched; success leads to onboarding or home, and failure leads to sign-in.
 */
package com.bridelor.consumers.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.AppVersionNotSupportedException
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.databinding.ActivitySplashBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.ConfigurationUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.ui.home.HomeActivity
import com.bridelor.consumers.ui.mandatoryupdate.MandatoryUpdateFragment
import com.bridelor.consumers.ui.signin.SigninActivity
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class SplashActivity : BaseActivity() {
    override lateinit var binding: ActivitySplashBinding
    /**
     * Set true once the next screen's data is in: when the account fetch emits for a signed-in
     * user, or at once for a signed-out one. It is read only by the second animation's repeat
     * listener.
     */
    private var allDataLoaded: Boolean = false
    /**
     * A BehaviorSubject replays its last value, so a navigation subscriber added after a repeat
     * has already fired gets true at once instead of waiting for the next loop.
     */
    private val middleAnimationObservable = BehaviorSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)

        makeStatusBarTransparent()
        setupVersionView()

        startupChecks()

        binding.animation1.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Chains the intro animation into the looping middle one.
            override fun onAnimationEnd(animation: Animator) {
                binding.animation1.hide()
                binding.animation2.show()
                binding.animation2.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.animation2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // Each loop end is a point where navigation may go ahead. The emission wakes any
            // waiting subscriber, and once allDataLoaded is true the loop is also cancelled so it
            // does not start again.
            override fun onAnimationRepeat(animation: Animator) {
                if (allDataLoaded)
                    binding.animation2.cancelAnimation()
                middleAnimationObservable.onNext(true)
            }
        })
    }

    private fun setupVersionView() {
        try {
            // Shown as name then code, e.g. versionName 2.3.1 and versionCode 45 give "2.3.1
            // (45)".
            val version = "${packageManager.getPackageInfo(packageName, 0).versionName} (${packageManager.getPackageInfo(packageName, 0).versionCode})"
            binding.tvVersion.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun startupChecks() {
        val isCurrentAppVersionSupported = ConfigurationUseCase().isCurrentApplicationVersionSupported()
            .applySchedulers(this@SplashActivity)
            .handleError(this@SplashActivity)

        // A false result is turned into an error so that the update screen is reached through the
        // error branch. A true result is replaced by the sign-in state, which flows on to
        // startFirstActivity.
        isCurrentAppVersionSupported.map {
            if (!it) {
                throw AppVersionNotSupportedException()
            } else {
                AccountUseCase().isAuthenticated()
            }
        }.subscribe({
            startFirstActivity(it)
        },
            {
                // Only an unsupported version shows the update screen. After another error, such as
                // no network, the start goes on as for a supported version.
                if (it is AppVersionNotSupportedException) {
                    val fragment = MandatoryUpdateFragment()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.container, fragment, "mandatory-update")
                    transaction.commit()
                } else {
                    startFirstActivity(AccountUseCase().isAuthenticated())
                }
                Timber.e(it)
            })
    }

    private fun startFirstActivity(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            val activity = this
            // The flag is set as soon as the account arrives, before the result reaches subscribe.
            AccountUseCase().getAccountFromServer()
                .doOnNext { allDataLoaded = true }
                .applySchedulers(activity)
                .handleError(activity)
                .subscribe({
                    // When onboarding is started, no navigation subscriber is added here;
                    // onActivityResult adds it after onboarding returns.
                    if (!startOnboardingIfNeeded()) {
                        middleAnimationObservable.applySchedulers(activity).subscribe {
                            binding.animation2.pauseAnimation()
                            finishAnimation {
                                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                                activity.addPushNotificationData(intent)
                                startActivity(intent)
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                                finish()
                            }
                        }
                    }
                }, {
                    // A failed account fetch is reported and then handled as if the user were
                    // signed out.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    middleAnimationObservable.applySchedulers(activity).subscribe {
                        binding.animation2.pauseAnimation()
                        finishAnimation {
                            val intent = Intent(this@SplashActivity, SigninActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            finish()
                        }
                    }
                })
        } else {
            // There is nothing to load when signed out, so the loop may stop at its next repeat.
            allDataLoaded = true
            middleAnimationObservable.applySchedulers(this).subscribe {
                binding.animation2.pauseAnimation()
                finishAnimation {
                    val intent = Intent(this@SplashActivity, SigninActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                }
            }
        }
    }

    private fun startOnboardingIfNeeded(): Boolean {
        // Returns true when onboarding was started, which tells the caller not to schedule the
        // home screen itself.
        if (!SharedPrefsRepository.onboardingPresented) {
            val intent = Intent(this, OnboardingActivity::class.java)
            // the result is handled in onActivityResult
            startActivityForResult(intent, 100)
            return true
        }
        return false
    }

    /**
     * A generic form of the navigation steps above: it waits for the middle animation, finishes
     * it, then starts T with an intent optionally set up by init.
     */
    @SuppressLint("CheckResult")
    private inline fun <reified T : Activity> goToScreen(noinline init: (Intent.() -> Unit)? = null) {
        middleAnimationObservable.applySchedulers(this@SplashActivity).subscribe {
            binding.animation2.pauseAnimation()
            finishAnimation {
                val intent = Intent(this@SplashActivity, T::class.java).apply { init?.invoke(this) }
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        }
    }

    /**
     * Any result from the started activity, including a cancel, marks onboarding as presented and
     * continues to the home screen once the middle animation emits.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        SharedPrefsRepository.onboardingPresented = true
        val activity = this
        middleAnimationObservable.applySchedulers(activity).subscribe {
            binding.animation2.pauseAnimation()
            finishAnimation {
                val intent = Intent(activity, HomeActivity::class.java)
                activity.addPushNotificationData(intent)
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        }
    }

    private fun addPushNotificationData(destinationIntent: Intent) {
        // A page is forwarded only when the launch intent has a non-empty "from" extra. For
        // example, an absent "page" gives pushNotifPage "notifications", and a "page" of "offers"
        // gives "offers".
        if (!intent.getStringExtra("from").isNullOrEmpty()) {
            val page = intent.getStringExtra("page")
            destinationIntent.putExtra("pushNotifPage", if (page.isNullOrEmpty()) "notifications" else page)
        }
    }

    /**
     * Swaps the paused loop for the closing animation and runs complete once its animated value
     * passes 0.85. For example, at 0.86 the view pauses and complete runs.
     */
    fun finishAnimation(complete: () -> Unit) {
        binding.animation2.hide()
        binding.animation3.show()
        var done = false
        binding.animation3.addAnimatorUpdateListener {
            val value = it.animatedValue as Float
            // Later updates past the threshold pause the view again, but the done flag keeps
            // complete from running a second time.
            if (value > 0.85) {
                binding.animation3.pauseAnimation()

                if (!done) {
                    done = true
                    complete.invoke()
                }
            }
        }
        binding.animation3.playAnimation()
    }
}
