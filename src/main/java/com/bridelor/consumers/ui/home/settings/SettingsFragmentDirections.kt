/*
 * Factory for the five navigation actions that leave the settings screen, each an
 * ActionOnlyNavDirections holding only a graph action id and no arguments. SettingsFragment calls
 * one per row button, and the private constructor leaves the companion as the only entry point.
 */
package com.bridelor.consumers.ui.home.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridelor.consumers.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToMyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_myProfileFragment)

    fun actionSettingsFragmentToContactUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_contactUsFragment)

    fun actionSettingsFragmentToAboutUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutUsFragment)

    fun actionSettingsFragmentToWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_walletFragment)

    fun actionSettingsFragmentToRefferalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_refferalFragment)
  }
}
