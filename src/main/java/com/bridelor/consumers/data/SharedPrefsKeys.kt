/*
 * Lists key constants covering account, tokens, onboarding, app config and app-review entries.
 */
package com.bridelor.consumers.data

enum class SharedPrefsKeys {
    ACCOUNT,
    TOKEN,
    REFRESH_TOKEN,
    PUSH_NOTIF_DISABLED,
    ONBOARDING_PRESENTED,
    APP_CONFIG,
    APP_REVIEW_SHOW_COUNT,
    APP_REVIEW_STATE
}
