/*
 * Loads appointments when the view is created, feeds them to the list adapter and switches between
 * the list and an empty view. Tapping a row navigates to appointment details with its id, and both
 * booking buttons open a web view on the URL FunnelUseCase builds for the cached account. The
 * fragment is also the LoadingButton passed into the request chain, showing or hiding a loading
 * overlay.
 */
package com.bridelor.consumers.ui.home.appointments.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.databinding.FragmentAppointmentsListBinding
import com.bridelor.consumers.domain.usecases.AccountUseCase
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.domain.usecases.FunnelUseCase
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.utils.LoadingButton
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.handleError
import com.bridelor.consumers.utils.linkButton
import timber.log.Timber

class AppointmentsListFragment : BaseFragment(), LoadingButton {

    /**
     * Lazy, so the binding is inflated once and shared by onViewCreated and the subscription
     * callbacks.
     */
    override val binding by lazy {
        FragmentAppointmentsListBinding.inflate(layoutInflater)
    }

    /**
     * Created once per fragment, so reloads reuse the same adapter instance rather than replacing
     * it.
     */
    private val adapter by lazy {
        AppointmentsListAdapter {
            findNavController().navigate(
                    AppointmentsListFragmentDirections.actionAppointmentsListFragmentToAppointmentDetailsFragment(
                            it.id
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAppointments()
        title = "My services"
        binding.rvAppointments.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun loadAppointments() {
        AppointmentsUseCase().getAppointments()
                .applySchedulers(this)
                .linkButton(this)
                .handleError(this)
                .subscribe({ appointments ->
                    adapter.appointments = appointments
                    // The adapter is attached on the first result; because its appointments setter
                    // only rebuilds items, later results need the explicit notifyDataSetChanged.
                    if (binding.rvAppointments.adapter == null) {
                        binding.rvAppointments.adapter = adapter
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                    // An empty result shows the empty view with its own booking button and hides
                    // both the list and the add button; a non-empty result does the reverse.
                    binding.emptyView.showIf(appointments.isEmpty())
                    binding.rvAppointments.showIf(!appointments.isEmpty())
                    // Listeners are set again on every result, each call replacing the previous
                    // one.
                    binding.btnBookServiceEmptyView.setOnClickListener {
                        bookAService()
                    }
                    binding.btnAddService.showIf(!appointments.isEmpty())

                    binding.btnAddService.setOnClickListener {
                        bookAService()
                    }
                }, { error ->
                    Timber.e(error)
                })
    }

    private fun bookAService() {
        findNavController().navigate(
                AppointmentsListFragmentDirections.actionAppointmentsListFragmentToWebViewFragment(FunnelUseCase().bookAServiceUrl(
                        AccountUseCase().getCachedAccount()
                ))
        )
    }

    /**
     * The overlay's visibility is the only loading state: getIsLoading reads back what this sets.
     */
    override fun isLoading(loading: Boolean) = binding.loadingView.root.run {
        if (loading) {
            show()
        } else {
            hide()
        }
    }

    override fun getIsLoading(): Boolean = binding.loadingView.root.visibility == View.VISIBLE

}
