/*
 * Turns a list of appointments into RecyclerView rows grouped under year headers. Setting
 * appointments rebuilds listItems, a flat list of header and appointment items, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all index into it by position. The
 * setter does not notify the adapter, so the caller must attach it or call notifyDataSetChanged
 * afterwards. Each appointment row draws a connector line only to the next appointment of the same
 * year and is coloured by isDone.
 */
package com.bridelor.consumers.ui.home.appointments.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.databinding.ItemMyServicesAppointmentBinding
import com.bridelor.consumers.databinding.ItemMyServicesAppointmentHeaderBinding
import com.bridelor.consumers.extensions.inflate
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.viewmodels.AppointmentViewModel
import java.time.format.DateTimeFormatter

/**
 * clickListener gets the bound appointment when an appointment row's root view is tapped; header
 * rows get no click handler.
 */
class AppointmentsListAdapter(val clickListener: (Appointment) -> Unit) :
        RecyclerView.Adapter<AppointmentsListAdapter.ViewHolder>() {

    val LIST_ITEM_TYPE_YEAR_HEADER = 1
    val LIST_ITEM_TYPE_APPOINTMENT = 2

    /**
     * Derived entirely from appointments; its indices are the adapter positions.
     */
    var listItems = mutableListOf<ListItem>()

    var appointments: List<Appointment> = listOf()
        set(value) {
            field = value

            listItems.clear()
            // groupBy keeps years in the order they first appear and each year's appointments in
            // input order, so nothing is sorted here. Appointments from 2024, 2023, 2024 become
            // header 2024, both 2024 rows, header 2023, then the 2023 row.
            value.groupBy { it.startDate.year }.forEach { yearGroupToAppointments ->
                listItems.add(HeaderListItem(yearGroupToAppointments.key))
                yearGroupToAppointments.value.forEach {
                    listItems.add(AppointmentListItem(it))
                }
            }

        }

    interface ListItem

    data class HeaderListItem(
            val year: Int
    ) : ListItem

    data class AppointmentListItem(
            val appointment: Appointment
    ) : ListItem

    /**
     * dateFormat gives weekday, short month and day; hourFormat gives a 12-hour time with AM/PM
     * marker, used for both start and end.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("EEEE MMM dd")
    private val hourFormat = DateTimeFormatter.ofPattern("hh:mma")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = when (viewType) {
            LIST_ITEM_TYPE_YEAR_HEADER -> R.layout.item_my_services_appointment_header
            LIST_ITEM_TYPE_APPOINTMENT -> R.layout.item_my_services_appointment
            else -> 0
        }
        return ViewHolder(parent.inflate(layoutId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Chooses the bind by item class, matching the view type getItemViewType reported for the
        // same position.
        val item = listItems[position]
        when (item) {
            is HeaderListItem -> {
                holder.bindYearHeader(item)
            }
            is AppointmentListItem -> {
                holder.bind(item.appointment)
            }
        }
    }

    override fun getItemCount() = listItems.count()

    override fun getItemViewType(position: Int): Int = when (listItems[position]) {
        is HeaderListItem -> LIST_ITEM_TYPE_YEAR_HEADER
        is AppointmentListItem -> LIST_ITEM_TYPE_APPOINTMENT
        else -> super.getItemViewType(position)
    }

    /**
     * Inner so it can read the adapter's listItems, formatters and clickListener; view bindings
     * are rebuilt from itemView on every bind rather than kept.
     */
    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        fun bindYearHeader(yearHeaderListItem: HeaderListItem) {
            val binding = ItemMyServicesAppointmentHeaderBinding.bind(itemView)
            binding.tvTitle.text = yearHeaderListItem.year.toString()
        }

        fun bind(appointment: Appointment) {
            // Need to calculate position separately instead of using bindingAdapterPosition because of the headers,
            // among the appointments in the order that the rows show them
            val shownAppointments = listItems.mapNotNull { (it as? AppointmentListItem)?.appointment }
            val appointmentPosition = shownAppointments.indexOf(appointment)
            // indexOf returns the first equal appointment. For rows H2023, A1, A2, H2024, A3,
            // shownAppointments is A1, A2, A3, so only A3 counts as last.
            val isLast = appointmentPosition == shownAppointments.size - 1

            val binding = ItemMyServicesAppointmentBinding.bind(itemView)
            binding.apply {
                tvDate.text = "${appointment.startDate.format(dateFormat)}, ${appointment.startDate.format(hourFormat)} - ${appointment.endDate.format(hourFormat)}"
                tvTitle.text = AppointmentViewModel(appointment).title()
                tvAddress.text = appointment.contact?.address?.streetCityState

                // The line is hidden on the last appointment; for the others, the year check below
                // can still hide it.
                line.showIf(!isLast)
                root.setOnClickListener {
                    clickListener.invoke(appointment)
                }
            }

            if (!isLast) {
                // Not last item in list
                val nextAppointment = shownAppointments[appointmentPosition + 1]
                // The connector never crosses a year header: in the example above A1 shows it,
                // because A2 is also 2023, while A2 hides it, because A3 is 2024.
                binding.line.showIf(appointment.startDate.year == nextAppointment.startDate.year)
            }

            // Both branches set every colour, drawable, text and enabled state, so a recycled row
            // keeps nothing from the appointment it showed before.
            if (appointment.isDone) {
                setDoneAppointmentColors(binding)
            } else {
                setFutureAppointmentColors(binding)
            }
        }

        private fun setFutureAppointmentColors(binding: ItemMyServicesAppointmentBinding) {
            // Each row recolours its own copy; the drawable's state is shared with the other rows.
            (binding.topBackground.background.mutate() as GradientDrawable)
                    .setColor(itemView.context.getColor(R.color.puls_blue))
            binding.tvTitle.setTextColor(Color.parseColor("#ffffff"))
            binding.tvAddress.setTextColor(Color.parseColor("#636363"))
            binding.tvDate.setTextColor(Color.parseColor("#636363"))
            binding.circle.background = itemView.context.getDrawable(R.drawable.appointments_list_item_circle)
            binding.btnDisclosure.text = "View & Manage"
            binding.btnDisclosure.isEnabled = true
            binding.btnDisclosure.setTextColor(ContextCompat.getColor(binding.root.context, R.color.puls_blue))
        }

        /**
         * The disclosure button is disabled here, but the row's own click listener set in bind
         * still fires.
         */
        private fun setDoneAppointmentColors(binding: ItemMyServicesAppointmentBinding) {
            // Each row recolours its own copy; the drawable's state is shared with the other rows.
            (binding.topBackground.background.mutate() as GradientDrawable)
                    .setColor(Color.parseColor("#E4F1FF"))
            binding.tvTitle.setTextColor(Color.parseColor("#46475c"))
            binding.tvAddress.setTextColor(Color.parseColor("#b0b0be"))
            binding.tvDate.setTextColor(Color.parseColor("#b0b0be"))
            binding.circle.background = itemView.context.getDrawable(R.drawable.appointments_list_item_circle_done)
            binding.btnDisclosure.text = "View"
            binding.btnDisclosure.isEnabled = false
            binding.btnDisclosure.setTextColor(Color.parseColor("#b4b9d1"))
        }
    }
}
