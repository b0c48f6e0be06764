package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.requests.GetSignupVerificationCodeRequest
import com.bridelor.consumers.data.model.requests.GetVerificationCodeRequest
import com.bridelor.consumers.data.model.requests.RefreshTokenRequest
import com.bridelor.consumers.data.model.requests.VerifyCodeRequest
import com.bridelor.consumers.data.model.responses.GetVerificationCodeResponse
import com.bridelor.consumers.data.model.responses.RefreshTokenResponse
import com.bridelor.consumers.data.model.responses.VerifyCodeResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit contract for the email code flow: request a code for sign-in or sign-up, check it, and
 * refresh the session. Each code call sends a fixed "recaptcha-action" header naming its step. The
 * sign-in and sign-up verify calls share VerifyCodeRequest and VerifyCodeResponse.
 */
interface SigninService {

  /**
   * The header value must differ for each endpoint, since it names the action performed.
   */
  @Headers("recaptcha-action: verification_code")
  @POST("/verification-code")
  fun getVerificationCode(@Body request: GetVerificationCodeRequest): Observable<GetVerificationCodeResponse>

  @Headers("recaptcha-action: sign_up_code")
  @POST("/sign-up-code")
  fun getSignupVerificationCode(@Body request: GetSignupVerificationCodeRequest): Observable<GetVerificationCodeResponse>

  @Headers("recaptcha-action: verify")
  @POST("/verify")
  fun verifyCode(@Body request: VerifyCodeRequest): Observable<VerifyCodeResponse>

  /**
   * Same body as verifyCode, but it goes to the sign-up endpoint under its own action name.
   */
  @Headers("recaptcha-action: sign_up_verify")
  @POST("/sign-up-verify")
  fun verifySignupCode(@Body request: VerifyCodeRequest): Observable<VerifyCodeResponse>

  /**
   * The only call here without a recaptcha-action header.
   */
  @POST("/refresh-token")
  fun refreshToken(@Body request: RefreshTokenRequest): Observable<RefreshTokenResponse>
}
