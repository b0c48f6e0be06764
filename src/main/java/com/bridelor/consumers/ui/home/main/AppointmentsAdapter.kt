/*
 * Shows appointments as home-screen rows with date, time range, title and status code. The list
 * may be null; getItemCount then reports zero, so onBindViewHolder and its non-null assertion are
 * never reached. Each inner ViewHolder uses the adapter's shared formatters and its single
 * CustomerChatUseCase, and sends row and chat-button taps back to the two callbacks given to the
 * constructor.
 */
package com.bridelor.consumers.ui.home.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.databinding.ItemHomescreenAppointmentBinding
import com.bridelor.consumers.domain.usecases.CustomerChatUseCase
import com.bridelor.consumers.extensions.showIf
import java.time.format.DateTimeFormatter

class AppointmentsAdapter(
    var appointments: List<Appointment>?,
    val itemClickListener: (Appointment) -> Unit,
    val chatClickListener: (Appointment) -> Unit,
) : RecyclerView.Adapter<AppointmentsAdapter.ViewHolder>() {

    private val dateFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    /**
     * Formats a time such as half past two in the afternoon as 02:30PM; the AM/PM text follows the
     * default locale.
     */
    private val hourFormat = DateTimeFormatter.ofPattern("hh:mma")

    val customerChatUseCase: CustomerChatUseCase = CustomerChatUseCase()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomescreenAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(appointments!![position])
    }

    override fun getItemCount(): Int {
        return appointments?.size ?: 0
    }

    inner class ViewHolder(private val convertView: ItemHomescreenAppointmentBinding) :
        RecyclerView.ViewHolder(convertView.root) {

        fun bind(appointment: Appointment) {
            convertView.tvDate.text = appointment.startDate.format(dateFormat)
            // Joins the start and end times with a hyphen, for example 09:00AM-11:30AM.
            convertView.tvTime.text =
                appointment.startDate.format(hourFormat) + "-" + appointment.endDate.format(hourFormat)
            convertView.tvTitle.text = appointment.verticalTitle

            // Listeners are set again on every bind, so a recycled row reports the appointment it
            // now shows.
            convertView.root.setOnClickListener {
                itemClickListener.invoke(appointment)
            }

            // The chat button is passed to showIf with the use case's verdict for this
            // appointment.
            convertView.btnChat.showIf(customerChatUseCase.appointmentSupportsCustomerChat(appointment))
            convertView.btnChat.setOnClickListener {
                chatClickListener.invoke(appointment)
            }
            // A null status sets null text, which leaves the TextView empty.
            convertView.tvApptStatus.text = appointment.status?.code
        }
    }
}
