/*
 * Loads the account once each time the view is created and puts its first name, last name, phone
 * and email into four profile rows.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import android.view.View
import com.bridelor.consumers.databinding.FragmentMyprofileBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.utils.applySchedulers
import timber.log.Timber

class MyProfileFragment : BaseFragment() {

    override val binding by lazy {
        FragmentMyprofileBinding.inflate(
            layoutInflater
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the load fails, the error is only logged and the rows keep whatever values their
        // layout attributes set.
        AccountUseCase().getAccount().applySchedulers(this@MyProfileFragment)
            .subscribe({ account ->
                binding.firstName.setValue(account.firstName)
                binding.lastName.setValue(account.lastName)
                binding.phoneNumber.setValue(account.phoneNumber)
                binding.email.setValue(account.email)
            }, { Timber.e(it) })

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }
}
