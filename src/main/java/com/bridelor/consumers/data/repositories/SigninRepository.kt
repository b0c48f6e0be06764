package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.requests.GetSignupVerificationCodeRequest
import com.bridelor.consumers.data.model.requests.GetVerificationCodeRequest
import com.bridelor.consumers.data.model.requests.RefreshTokenRequest
import com.bridelor.consumers.data.model.requests.VerifyCodeRequest
import com.bridelor.consumers.data.model.responses.GetVerificationCodeResponse
import com.bridelor.consumers.data.model.responses.RefreshTokenResponse
import com.bridelor.consumers.data.model.responses.VerifyCodeResponse
import com.bridelor.consumers.data.services.SigninService
import io.reactivex.rxjava3.core.Observable

object SigninRepository : BaseRepository() {

  fun getVerificationCode(email: String): Observable<GetVerificationCodeResponse> {
    val service = PulsAPI().createService(SigninService::class.java)
    return service.getVerificationCode(
        GetVerificationCodeRequest(email.lowercase()))
  }

  fun getSignupVerificationCode(
      firstName: String,
      lastName: String,
      phone: String,
      email: String
  ): Observable<GetVerificationCodeResponse> {
    val service = PulsAPI().createService(SigninService::class.java)
    return service.getSignupVerificationCode(
        GetSignupVerificationCodeRequest(
            GetSignupVerificationCodeRequest.Account(
                email.lowercase(), firstName, lastName, phone)))
  }

  fun verifyCode(
      email: String,
      code: String,
      uuid: String,
      isSignup: Boolean
  ): Observable<VerifyCodeResponse> {
    val service = PulsAPI().createService(SigninService::class.java)
    // One request shape serves both flows; the flag only picks the sign-up verify endpoint over
    // the sign-in one.
    if (isSignup) {
      return service.verifySignupCode(
          VerifyCodeRequest(email.lowercase(), code, uuid))
    }
    return service.verifyCode(
        VerifyCodeRequest(email.lowercase(), code, uuid))
  }

  fun refreshToken(refreshKey: String, email: String): Observable<RefreshTokenResponse> {
    val service = PulsAPI().createService(SigninService::class.java)
    // The refresh call goes to getCachedResource under the REFRESH_TOKEN type and the fixed key
    // "refresh-token", with invalidateCache set for every call.
    return getCachedResource(
        CacheType.REFRESH_TOKEN,
        "refresh-token",
        service.refreshToken(RefreshTokenRequest(refreshKey, email.lowercase())),
        invalidateCache = true)
  }
}
