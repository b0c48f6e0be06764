/*
 * Passes sign-in and sign-up requests straight through to SigninRepository and returns its
 * Observables unchanged, except verifyCode, which also saves the token and refresh key from each
 * response into SharedPrefsRepository.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.responses.GetVerificationCodeResponse
import com.bridelor.consumers.data.model.responses.RefreshTokenResponse
import com.bridelor.consumers.data.model.responses.VerifyCodeResponse
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.data.repositories.SigninRepository

import io.reactivex.rxjava3.core.Observable

class SigninUseCase {

    fun getVerificationCode(
        email: String
    ): Observable<GetVerificationCodeResponse> = SigninRepository.getVerificationCode(email)

    fun getSignupVerificationCode(
        firstName: String,
        lastName: String,
        phone: String,
        email: String
    ): Observable<GetVerificationCodeResponse> =
            SigninRepository.getSignupVerificationCode(firstName, lastName, phone, email)

    /**
     * The saving happens in doOnNext, so it runs only after the caller subscribes, once for every
     * response emitted, before the same response reaches the caller.
     */
    fun verifyCode(
        email: String,
        code: String,
        uuid: String,
        isSignup: Boolean
    ): Observable<VerifyCodeResponse> =
        SigninRepository.verifyCode(email, code, uuid, isSignup)
            .doOnNext {
                SharedPrefsRepository.token = it.data.token
                SharedPrefsRepository.refreshToken = it.data.refresh_key
            }

    /**
     * The refresh result is returned as is and, unlike verifyCode, nothing from it is stored here.
     */
    fun refreshToken(
        refreshKey: String,
        email: String
    ): Observable<RefreshTokenResponse> = SigninRepository.refreshToken(refreshKey, email)

}
