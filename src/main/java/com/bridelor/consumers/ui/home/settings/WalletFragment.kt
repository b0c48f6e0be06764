/*
 * Wallet screen that shows the user's referral credit and referral link, with a button that books
 * a service in a web view. The credit lives in walletAmount, whose setter re-renders the UI, so
 * rendering happens when onViewCreated assigns it from the cached account. The link label is
 * copied with query parameters added at tap time, as on the referral screen. Booking builds its
 * URL from the cached account through FunnelUseCase.
 */
package com.bridelor.consumers.ui.home.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.FragmentWalletBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.domain.usecases.RefferalUseCase
import com.bridelor.consumers.extensions.formatPrice
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.ui.BaseActivity
import com.bridelor.consumers.ui.BaseFragment

class WalletFragment : BaseFragment() {

    /**
     * Every assignment calls refreshUI, which touches binding, so it should only be set once the
     * view exists; assigning the same value still re-renders.
     */
    private var walletAmount: Float = 0.0f
        set(value) {
            field = value
            refreshUI()
        }

    override val binding by lazy {
        FragmentWalletBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a cached account the setter never runs, so the description, icon and
        // visibilities stay as the layout defines them.
        AccountUseCase().getCachedAccount()?.let {
            binding.tvRefferalLink.setText(
                getString(
                    R.string.refferal_url,
                    it.refferalCode
                )
            )
            walletAmount = it.refferalCredit
        }

        binding.tvRefferalLink.setOnClickListener {
            (activity as BaseActivity).copyToClipboard(
                "refferal-link",
                RefferalUseCase().addQueryParams(binding.tvRefferalLink.text.toString(), null),
                "Link copied to clipboard"
            )
        }

        binding.btnBook.setOnClickListener {
            bookAService()
        }

        binding.btnBack.setOnClickListener {
            // Hands off to the activity's back handling; the safe call does nothing while the
            // fragment is detached.
            activity?.onBackPressed()
        }
    }

    private fun refreshUI() {

        // Only a strictly positive amount counts as credit. 12.5 takes this branch and shows the
        // amount, the redeem text and the book button, while 0 or a negative balance hides all
        // three and shows the empty-wallet icon.
        if (walletAmount > 0) {
            binding.tvDescription.text = "You currently have " + walletAmount.formatPrice() + " credits"
            binding.tvDescription2.text = "Easily earn credits by referring\nfriends to Puls"
            binding.tvWalletAmount.text = walletAmount.formatPrice()
            binding.ivIcon.setImageResource(R.drawable.ic_wallet_full)
            binding.tvRedeem.show()
            binding.tvWalletAmount.show()
            binding.btnBook.show()
        } else {
            binding.tvDescription.text = "You currently have no credits"
            binding.tvDescription2.text = "Easily earn credits by referring\nfriends to Puls"
            binding.ivIcon.setImageResource(R.drawable.ic_wallet_empty)
            binding.tvRedeem.hide()
            binding.tvWalletAmount.hide()
            binding.btnBook.hide()
        }
    }

    private fun bookAService() {
        // Reads the cached account again at tap time instead of reusing the one from
        // onViewCreated, and passes it on even when it is null.
        val absoluteUrl = FunnelUseCase().bookAServiceUrl(AccountUseCase().getCachedAccount())

        findNavController()
            .navigate(
                WalletFragmentDirections.actionWalletFragmentToWebViewFragment(absoluteUrl)
            )
    }
}
