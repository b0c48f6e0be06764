/*
 * Shows one appointment's details as a vertical list of sections. On view creation it fetches the
 * appointment named by the navigation argument, then the account, and keeps both in fields. When
 * the account arrives, the section list is built and an adapter is either reused or created. The
 * adapter gets click callbacks that navigate to a follow-up appointment on this same screen, a
 * map, web pages, a membership screen or chat. As a LoadingButton, the fragment reports and
 * toggles loading through the loading overlay's visibility, and it is passed to linkButton in the
 * load chain.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.data.model.entities.Account
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.databinding.FragmentAppointmentDetailsBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.utils.LoadingButton
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import com.bridelor.consumers.utils.linkButton
import timber.log.Timber
import java.lang.ref.WeakReference

class AppointmentDetailsFragment : BaseFragment(), LoadingButton {

    /**
     * Inflated from the fragment's layoutInflater the first time binding is read.
     */
    override val binding by lazy { FragmentAppointmentDetailsBinding.inflate(layoutInflater) }
    /**
     * Holds the appointmentId argument; reading it throws if the argument bundle lacks that key.
     */
    val args: AppointmentDetailsFragmentArgs by navArgs()

    val appointmentsUseCase = AppointmentsUseCase()


    /**
     * Null until the first successful load; it is kept afterwards so later refreshes can update it
     * in place.
     */
    var adapter: AppointmentsDetailsAdapter? = null

    /**
     * Set in doOnNext before the account is fetched, so it is already present when the success
     * callback runs.
     */
    var appointment: Appointment? = null
    var account: Account? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true makes the first load always build a fresh adapter.
        loadAppointment(true)

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }

    private fun loadAppointment(recreateAdapter: Boolean = false) {
        // The chain fetches the appointment, stores it, then switches to the account fetch, so the
        // subscriber receives the Account, not the Appointment; errors go to handleError with the
        // message and are logged by Timber.
        AppointmentsUseCase().getAppointment(args.appointmentId)
            .doOnNext { appointment = it }
            .flatMap { AccountUseCase().getAccount() }
            .applySchedulers(this)
            .linkButton(this)
            .handleError(this, "Appointment could not be loaded")
            .subscribe({
                account = it
                refreshAppointmentDetails(recreateAdapter)
            }, { Timber.e(it) })
    }

    private fun refreshAppointmentDetails(recreateAdapter: Boolean = false) {
        // Does nothing while appointment is null; inside this block, this is the Appointment.
        appointment?.apply {
            binding.rvAppointmentDetails.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            val list = mutableListOf<AppointmentDetailsListItem>()

            list.add(
                AppointmentDetailsHeader()
            )

            if (appointmentsUseCase.shouldShowTechnicianDetails(this)) {
                list.add(AppointmentDetailsTechnician())
            }

            // Show Membership details only for non-members
            if (account?.isActiveMember == false) {
                // A null account gives null == false, which is false, so the membership section is
                // hidden when membership is unknown as well as for members.
                list.add(
                    AppointmentDetailsMembership()
                )
            }


            list.add(
                AppointmentDetailsServiceDetails()
            )

            list.add(
                AppointmentDetailsContact()
            )

            // Sections appear in insertion order: header, optional technician, optional
            // membership, service details, contact, footer.
            list.add(AppointmentDetailsFooter())


            // The reuse path hands the adapter only the new appointment; the list built above and
            // the member flag stay as they were when the adapter was created.
            if (adapter != null && !recreateAdapter) {
                adapter?.appointment = this
                // Reattaches the adapter when the list view has none; otherwise it redraws every
                // row.
                if (binding.rvAppointmentDetails.adapter == null) {
                    binding.rvAppointmentDetails.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // Names the appointment so the map callback can read its id.
                val appt = this
                // The member flag is true only when the account is known and active; the fragment
                // is passed as a weak reference.
                adapter = AppointmentsDetailsAdapter(
                    list,
                    appointment,
                    account?.isActiveMember == true,
                    WeakReference(this@AppointmentDetailsFragment),
                    requireFragmentManager(),
                    {
                        // Opens this same screen for the follow-up appointment; nothing happens
                        // when the item or its follow-up id is null.
                        it?.followupAppointmentId?.apply {
                            findNavController().navigate(
                                AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentSelf(
                                    this
                                )
                            )
                        }
                    }, {
                        // Opens the map for this appointment's id.
                        findNavController().navigate(
                            AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentToAppointmentMapFragment(
                                appt.id
                            )
                        )
                    }, {
                        // Opens a web page whose query carries the item's uuid.
                        findNavController().navigate(
                            AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentToWebViewFragment(
                                "https://vendor.example/ranking/?uuid=${it?.uuid}"
                            )
                        )
                    }, {
                        // Opens the membership screen with the item's uuid, which may be null.
                        findNavController().navigate(
                            AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentToApptMembershipFragment(
                                it?.uuid
                            )
                        )
                    }, {
                        // Opens the reschedule web page for the item's uuid, passing true as the
                        // second argument.
                        findNavController().navigate(
                            AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentToWebViewFragment(
                                "https://consumer.vendor.example/my-services/${it?.uuid}/reschedule",
                                true
                            )
                        )
                    }, {
                        // Throws a NullPointerException when the item or its uuid is null.
                        findNavController().navigate(
                            AppointmentDetailsFragmentDirections.actionAppointmentDetailsFragmentToCustomerChatFragment(
                                it?.uuid!!
                            )
                        )
                    }
                )
                binding.rvAppointmentDetails.adapter = adapter
            }
        }
    }

    /**
     * Loading state is read back from the overlay itself, so it always matches what isLoading last
     * set.
     */
    override fun getIsLoading(): Boolean = binding.loadingView.root.visibility == View.VISIBLE

    override fun isLoading(loading: Boolean) {
        if (loading) {
            binding.loadingView.root.show()
        } else {
            binding.loadingView.root.hide()
        }
    }
}
