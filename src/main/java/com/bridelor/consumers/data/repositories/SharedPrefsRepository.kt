/*
 * Keeps session tokens, the signed-in account, the cached app configuration and a few UI flags in
 * one private SharedPreferences file, exposed as properties of a singleton. Strings, booleans and
 * ints go straight through the prefs getters and putters. Account and GetConfigurationResponse are
 * written as JSON with the shared Jackson mapper and parsed back on every read. Every setter ends
 * with apply(), so a later read in the same process sees the new value while the disk write
 * happens in the background.
 */
package com.bridelor.consumers.data.repositories

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.JacksonBuilders
import com.bridelor.consumers.data.SharedPrefsKeys
import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.enums.AppReviewState
import com.bridelor.consumers.data.model.responses.GetConfigurationResponse

object SharedPrefsRepository {

  private const val SHARED_PREFS_FILE: String = "com.bridelor.consumers.shared-prefs"

  /**
   * Built the first time the object is used, so DataModule.appContext must be set before any
   * member here is touched.
   */
  private val prefs: SharedPreferences =
      DataModule.appContext.getSharedPreferences(
          SHARED_PREFS_FILE,
          MODE_PRIVATE
      )
  private val objectMapper: ObjectMapper = JacksonBuilders.objectMapper

  var token: String?
    get() = prefs.getString(SharedPrefsKeys.TOKEN.name, null)
    set(value) {
      prefs.edit().putString(SharedPrefsKeys.TOKEN.name, value).apply()
    }

  var refreshToken: String?
    get() = prefs.getString(SharedPrefsKeys.REFRESH_TOKEN.name, null)
    set(value) {
      prefs.edit().putString(SharedPrefsKeys.REFRESH_TOKEN.name, value).apply()
    }

  var account: Account?
    get() {
      // The "" default lets a missing key and an empty string both end in null; a malformed stored
      // JSON string makes readValue throw instead.
      val value = prefs.getString(SharedPrefsKeys.ACCOUNT.name, "")
      if (value.isNullOrEmpty()) {
        return null
      }
      return objectMapper.readValue(value, object : TypeReference<Account?>() {})
    }
    set(value) {
      val valueJSON =
          if (value != null) {
            objectMapper.writeValueAsString(value)
          } else {
            null
          }

      // SharedPreferences treats a null value as a removal, so assigning null deletes the stored
      // account instead of saving the text "null".
      prefs.edit().putString(SharedPrefsKeys.ACCOUNT.toString(), valueJSON).apply()
    }

  var appConfig: GetConfigurationResponse?
    get() {
      val value = prefs.getString(SharedPrefsKeys.APP_CONFIG.name, "")
      if (value.isNullOrEmpty()) {
        return null
      }
      return objectMapper.readValue(value, object : TypeReference<GetConfigurationResponse?>() {})
    }
    set(value) {
      val valueJSON =
          if (value != null) {
            objectMapper.writeValueAsString(value)
          } else {
            null
          }

      // Same as account: null removes the entry, and the next read returns null until a
      // configuration is stored again.
      prefs.edit().putString(SharedPrefsKeys.APP_CONFIG.toString(), valueJSON).apply()
    }

  var pushNotificationsDisabled: Boolean
    get() = prefs.getBoolean(SharedPrefsKeys.PUSH_NOTIF_DISABLED.name, false)
    set(value) {
      prefs.edit().putBoolean(SharedPrefsKeys.PUSH_NOTIF_DISABLED.name, value).apply()
    }

  var onboardingPresented: Boolean
    get() =
      prefs.getBoolean(SharedPrefsKeys.ONBOARDING_PRESENTED.name, false)
    set(value) {
      prefs.edit().putBoolean(SharedPrefsKeys.ONBOARDING_PRESENTED.name, value).apply()
    }

  var appReviewShowCount: Int
    get() = prefs.getInt(SharedPrefsKeys.APP_REVIEW_SHOW_COUNT.name, 0)
    set(value) {
      prefs.edit().putInt(SharedPrefsKeys.APP_REVIEW_SHOW_COUNT.name, value).apply()
    }

  /**
   * Each app version has its own stored state, under a key such as "APP_REVIEW_SHOW_COUNT-2.3" for
   * version "2.3". The value is an enum ordinal, and a missing key gives 0, the first
   * AppReviewState constant. Reordering the constants changes the meaning of values already
   * stored.
   */
  fun getAppReviewState(version: String): AppReviewState {
    val value =
        prefs.getInt("${SharedPrefsKeys.APP_REVIEW_SHOW_COUNT.name}-$version", 0)
    return AppReviewState.values()[value]
  }

  /**
   * Writes state.ordinal under the same per-version key that getAppReviewState reads.
   */
  fun setAppReviewState(version: String, state: AppReviewState) {
    prefs
        .edit()
        .putInt("${SharedPrefsKeys.APP_REVIEW_SHOW_COUNT.name}-$version", state.ordinal)
        .apply()
  }
}
