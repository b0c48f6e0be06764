/*
 * Hosts the sign-in screens and holds the code-request observable that EnterEmailFragment stores
 * before it navigates to verification.
 */
package com.bridelor.consumers.ui.signin

import com.bridelor.consumers.databinding.ActivitySigninBinding
import com.bridelor.consumers.ui.BaseActivity
import io.reactivex.rxjava3.core.Observable

class SigninActivity : BaseActivity() {
    override val binding by lazy { ActivitySigninBinding.inflate(layoutInflater) }

    var resendCodeObservable: Observable<*>? = null
}
