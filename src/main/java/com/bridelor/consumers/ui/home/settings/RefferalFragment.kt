/*
 * Shows the user's referral link and lets them share it, copy it, or open a page explaining the
 * program. When the view is created, the link label is filled from the cached account's referral
 * code if both exist. The share and copy handlers later read that label back and pass it through
 * RefferalUseCase.addQueryParams. The result goes to a share chooser or to the host activity's
 * clipboard helper. The explainer page opens through the navigation graph with a URL taken from a
 * string resource.
 */
package com.bridelor.consumers.ui.home.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.FragmentRefferalBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.RefferalUseCase
import com.bridelor.consumers.ui.BaseActivity
import com.bridelor.consumers.ui.BaseDialogFragment

class RefferalFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentRefferalBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefferalBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link is rebuilt from the label on each tap, so it uses whatever the label holds at
        // that moment. That includes the layout's own text when no cached referral code was found.
        binding.btnShare.setOnClickListener {
            val rawUrl = binding.tvRefferalLink.text.toString()
            val generatedUrl = RefferalUseCase().addQueryParams(rawUrl, null)
            val text = "Hey, tried Puls yet? Here’s $20 off your next home repair or install service. Book and redeem online here: $generatedUrl"
            // A plain-text ACTION_SEND intent goes through a chooser so the user picks the target
            // app; the same message is also passed as the chooser title.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, text))
        }

        // The cached account and its referral code must both be non-null, or the label is left
        // unchanged; the code is formatted into the refferal_url string resource.
        AccountUseCase().getCachedAccount()?.let { account ->
            account.refferalCode?.let { refCode ->
                binding.tvRefferalLink.setText(getString(R.string.refferal_url, refCode))
            }
        }

        // Requires the host to be a BaseActivity, since the cast throws otherwise; the copied text
        // gets the same addQueryParams treatment as the shared link.
        binding.tvRefferalLink.setOnClickListener {
            (activity as BaseActivity).copyToClipboard(
                "refferal-link",
                RefferalUseCase().addQueryParams(binding.tvRefferalLink.text.toString(), null),
                "Link copied to clipboard"
            )
        }

        // Uses the generated directions with addToken left at its default of false.
        binding.btnHowItWorks.setOnClickListener {
            findNavController()
                .navigate(
                    RefferalFragmentDirections
                        .actionRefferalFragmentToWebViewFragment(
                            getString(R.string.refferal_how_it_works_url)
                        )
                )
        }
    }
}
