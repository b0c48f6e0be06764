/*
 * Shows the inbox Compose screen inside a fragment and tints the status bar while its view exists.
 * onCreateView sets the host activity's status bar to light grey and returns a ComposeView that
 * renders InboxScreen with the fragment-scoped InboxViewModel. onDestroyView sets it back to
 * white.
 */
package com.bridelor.consumers.ui.home.inbox

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.bridelor.consumers.ui.BaseFragment

class InboxFragment : BaseFragment() {
    private val viewModel: InboxViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe call skips the colour change when getBaseActivity() returns null.
        getBaseActivity()?.setStatusBarColor(Color.parseColor("#f6f7fb"))

        return ComposeView(requireContext()).apply {
            setContent { InboxScreen(viewModel) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs in onDestroyView rather than onDestroy, so the colour resets whenever the view
        // is torn down, including when the fragment stays on the back stack.
        getBaseActivity()?.setStatusBarColor(Color.parseColor("#ffffff"))
    }
}
