/*
 * Shows fixed support phone and email rows and turns taps on them into a dialer or an email-app
 * chooser. The shown titles come from the same two constants that the intents use, so what the
 * user sees always matches what is dialed or addressed.
 */
package com.bridelor.consumers.ui.home.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bridelor.consumers.databinding.FragmentContactusBinding
import com.bridelor.consumers.ui.BaseFragment
import timber.log.Timber

class ContactUsFragment : BaseFragment() {
    override val binding by lazy {FragmentContactusBinding.inflate(layoutInflater)}

    private val phoneNumber = "(555) 010-0100"
    private val emailAddress = "support@company.example"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.phone.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and lets the user place the call, so no call
            // permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No dialer, as on a Wi-Fi-only tablet: the number stays on the row.
                Timber.e(e)
            }
        }
        binding.email.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the choices to email apps. The chooser lets
            // the user pick one each time.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
            // Unlike the phone row, this start has no ActivityNotFoundException handler.
            startActivity(Intent.createChooser(emailIntent, "Choose an Email client"))
        }

        binding.phone.setTitle(phoneNumber)
        binding.email.setTitle(emailAddress)
    }
}
