package com.bridelor.consumers.ui.mandatoryupdate

import android.os.Bundle
import android.view.View
import com.bridelor.consumers.databinding.FragmentMandatoryUpdateBinding
import com.bridelor.consumers.ui.BaseFragment

/**
 * Tells the user that this app version is no longer supported and sends them to the store.
 */
class MandatoryUpdateFragment : BaseFragment() {
    override val binding by lazy { FragmentMandatoryUpdateBinding.inflate(layoutInflater) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnUpdate.setOnClickListener {
            getBaseActivity()?.openPlayStore()
        }
    }
}
