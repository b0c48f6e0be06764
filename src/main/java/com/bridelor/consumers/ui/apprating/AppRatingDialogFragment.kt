/*
 * Shows a rating prompt that the user cannot cancel, built as a Compose view, and records that it
 * was shown for a fixed version string. Each tap in AppRatingView gives an integer code. The code
 * is logged to analytics as a label and also saved as a review state keyed by the same version.
 * The dialog then closes, and the store opens only for a yes.
 */
package com.bridelor.consumers.ui.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.bridelor.consumers.data.model.enums.AppReviewState
import com.bridelor.consumers.domain.analytics.AnalyticsEvent
import com.bridelor.consumers.domain.analytics.analyticSetScreen
import com.bridelor.consumers.domain.analytics.analyticsLogEvent
import com.bridelor.consumers.domain.usecases.AppRatingUseCase
import com.bridelor.consumers.ui.BaseActivity
import com.bridelor.consumers.ui.BaseDialogFragment
import com.bridelor.ui.toolkit.common.PulsTheme

class AppRatingDialogFragment : BaseDialogFragment() {

    val appRatingUseCase: AppRatingUseCase = AppRatingUseCase()
    /**
     * This key is used both for the shown-marker and for the saved review state, so the two always
     * refer to the same version.
     */
    val versionName: String = "2.0.5"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the dismiss() call in the
        // action callback is what closes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs on every view creation, including recreation after a configuration change, so
        // the shown-marker can be written more than once.
        appRatingUseCase.ratingDialogShownForVersion(versionName)

        return ComposeView(requireContext()).apply {
            setContent {
                PulsTheme {
                    AppRatingView { action ->
                        val actionLabel = when (action) {
                            // An unknown code such as 3 logs an empty label and saves NONE.
                            0 -> "yes"
                            1 -> "no"
                            2 -> "askMeLater"
                            else -> ""
                        }
                        analyticsLogEvent(AnalyticsEvent.APP_RATING_POPUP_ACTIONS, bundleOf("action" to actionLabel))

                        // Map the chosen action (0 = yes, 1 = no, 2 = ask later) to AppReviewState
                        val state = when (action) {
                            0 -> AppReviewState.REVIEWED
                            1 -> AppReviewState.DECLINED
                            2 -> AppReviewState.ASK_LATER
                            else -> AppReviewState.NONE
                        }
                        appRatingUseCase.setAppReviewState(versionName, state)
                        // The state is saved before closing. The store opens only if the host is a
                        // BaseActivity; for any other host the safe cast yields null and nothing
                        // opens.
                        dismiss()

                        // If user accepted the review, then open the store
                        if (state == AppReviewState.REVIEWED) {
                            (activity as? BaseActivity)?.openPlayStore()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticSetScreen(requireActivity(), "APP_RATING_POPUP")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        // The dialog window exists by onStart, so the sizing below applies to the visible dialog.
        super.onStart()
        // Set dialog width to match parent
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Make the window background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
