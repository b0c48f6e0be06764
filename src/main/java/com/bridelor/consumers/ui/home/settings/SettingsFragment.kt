/*
 * Settings home screen that loads the account to show the user's full name and sends each row
 * button to its destination through the navigation graph. The account request is subscribed once
 * each time the view is created. Each button only navigates, using an argument-free action from
 * SettingsFragmentDirections.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.databinding.FragmentSettingsBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.utils.applySchedulers
import timber.log.Timber

class SettingsFragment : BaseFragment() {

    /**
     * Inflated on first access and then reused for as long as this fragment instance exists,
     * because lazy caches the instance.
     */
    override val binding by lazy {
        FragmentSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last account the request delivered; it stays null until the first success and is
     * not cleared on failure.
     */
    var account: Account? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failed request is only logged, so the name label keeps its layout text until an
        // account arrives.
        AccountUseCase().getAccount()
            .applySchedulers(this)
            .subscribe({
                account = it
                // The label is the first and last name joined by one space, read from the field
                // just assigned.
                binding.tvUsername.text = account?.firstName + " " + account?.lastName
            }, { Timber.e(it) })

        // Each row below navigates by a fixed action id; the navigation library throws if the
        // current destination does not define that action.
        binding.btnProfile.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections
                    .actionSettingsFragmentToMyProfileFragment()
            )
        }

        binding.btnAbout.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections
                    .actionSettingsFragmentToAboutUsFragment()
            )
        }

        binding.btnWallet.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections
                    .actionSettingsFragmentToWalletFragment()
            )
        }

        binding.btnContact.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections
                    .actionSettingsFragmentToContactUsFragment()
            )
        }

        binding.btnRefferal.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections
                    .actionSettingsFragmentToRefferalFragment()
            )
        }
    }
}
