/*
 * Decides on the IO dispatcher, after a fixed wait, whether to offer a rating prompt, using a show
 * counter and a per-version review state from SharedPrefsRepository plus the user's appointments
 * and account. Callers record each showing through ratingDialogShownForVersion, which raises the
 * counter the cap check reads, and store the user's answer through setAppReviewState.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.model.enums.AppReviewState
import com.bridelor.consumers.data.model.enums.AppReviewVisibility
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext

class AppRatingUseCase {

    suspend fun shouldShowRatingDialog(version: String): AppReviewVisibility {
        return withContext(Dispatchers.IO) {

            val accountUseCase = AccountUseCase()
            val appointmentsUseCase = AppointmentsUseCase()


            // The wait is 10 s in production and 8 s otherwise, and the call does not return until
            // it has passed.
            val delay: Long = if (DataModule.isProduction) 10000 else 8000
            delay(delay)
            // Each fetch is awaited before the next one starts, and only the first emission of
            // each Observable is used.
            val appointments = async {  appointmentsUseCase.getAppointments().awaitFirst() }.await()
            val account = async { accountUseCase.getAccount().awaitFirst() }.await()

            when {
                // Counter values 0 through 4 fall through, so from the fifth showing on the prompt
                // is never offered again.
                SharedPrefsRepository.appReviewShowCount > 4 -> { // only show to user 5 times max
                    return@withContext AppReviewVisibility.MAX_SHOW_COUNT_REACHED
                }
                else -> {
                    // ASK_LATER returns SHOW without the activity check, NONE falls through to
                    // that check, and any other state blocks the prompt for this version.
                    when(SharedPrefsRepository.getAppReviewState(version)) {
                        AppReviewState.ASK_LATER -> {
                            return@withContext AppReviewVisibility.SHOW
                        }

                        AppReviewState.NONE -> {

                        }
                        else -> return@withContext AppReviewVisibility.ALREADY_ASKED_FOR_CURRENT_VERSION
                    }
                }
            }

            // This is reached only in the NONE state, where either an appointment or an active
            // membership is enough to show the prompt.
            if (appointments.isNotEmpty() || account.isActiveMember) return@withContext AppReviewVisibility.SHOW
            return@withContext AppReviewVisibility.USER_NOT_ACTIVE
        }
    }

    fun ratingDialogShownForVersion(version: String) {
        // This raises the single counter checked against the cap, so showings for every version
        // count toward it.
        SharedPrefsRepository.appReviewShowCount++
    }

    fun setAppReviewState(version: String, state: AppReviewState) {
        SharedPrefsRepository.setAppReviewState(version, state)
    }

}
