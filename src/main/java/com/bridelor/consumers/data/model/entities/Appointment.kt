/*
 * Models one booked appointment, built by the companion's two from functions out of either a full
 * appointment response or a smaller home-screen entry. Each response gives a date string and a
 * start time in minutes past midnight, and these become one LocalDateTime. endDate is fixed when
 * the object is built, while the other derived values are getters worked out again on each read.
 * isPastAppointment and getMinutesUntilStart read the system clock on every call.
 */
package com.bridelor.consumers.data.model.entities

import com.bridelor.consumers.data.model.responses.AppointmentResponse
import com.bridelor.consumers.data.model.responses.GetHomescreenResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

data class Appointment (
    val id: Int,
    val startDate: LocalDateTime,
    val verticalTitle: String,
    val durationMinutes: Int,
    val status: AppointmentStatus? = null,
    val contact: Contact? = null,
    val customerDevices: List<CustomerDevice>? = null,
    val technicians: List<Technician>? = null,
    val price: Float? = 0.00F,
    val services: List<Service> = listOf(),
    val payment: Payment? = null,
    val followupAppointmentId: Int? = null,
    val uuid: String? = null
) {

    /**
     * For example, a start of 09:30 with durationMinutes 90 gives 11:00, and copy recomputes it
     * through the constructor.
     */
    val endDate: LocalDateTime = startDate.plusMinutes(durationMinutes.toLong())


    val isDone: Boolean get() {
        // A null status becomes id 0, which matches no status constant, so isDone is then false.
        return (status?.id ?: 0) == AppointmentStatus.DONE
    }

    fun isPastAppointment(): Boolean {
        return startDate.isBefore(LocalDateTime.now())
    }

    /**
     * The result turns negative once the start has passed, and partial minutes are dropped.
     */
    fun getMinutesUntilStart(): Long {
        return LocalDateTime.now().until(startDate, ChronoUnit.MINUTES)
    }

    val leadTechnician: Technician? get() {
        // This is null when the list is null or no technician has the lead role id.
        return technicians?.firstOrNull { it.roleId == TechnicianRole.LEAD.id }
    }

    /**
     * Only services attached to devices are summed, not the top-level services or price. A null
     * price adds 0. The result is null only when customerDevices is null, and 0 for an empty list.
     */
    fun getSubtotal(): Float? {
        return customerDevices?.map { it.services }
            ?.flatten()
            ?.map { it.price ?: 0.0F }
            ?.sum()
    }

    val allDeviceServices: List<Service>? get() {
        return customerDevices?.map { it.services }?.flatten()
    }
    /**
     * The vertical checks are exact, case-sensitive string comparisons.
     */
    val isHandymanAppointment: Boolean get() {
        return verticalTitle == "Handyman"
    }

    val isAprAppointment: Boolean get() {
        return verticalTitle == "Appliances"
    }

    val isTV: Boolean get() {
        return verticalTitle == "TV"
    }

    val mainDevice: CustomerDevice? get() {
        return customerDevices?.firstOrNull()
    }

    companion object {
        fun from(appointmentResponse: AppointmentResponse): Appointment {
            // Convert the start time to the hour of the day
            val hour = (appointmentResponse.start_time ?: 60) / 60
            // The pattern needs a time part, so a bare date string fails to parse. LocalDate.parse
            // keeps only the date and drops the parsed time.
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd\'T\'HH:mm:ss")
            val date = LocalDate.parse(appointmentResponse.date, dtf)
            // The minutes past the hour are kept: a start_time of 570 gives 09:30. A null
            // start_time gives 01:00, and 1440 or more gives hour 24, which atTime rejects with an
            // exception.
            val dateTime = date.atTime(hour, (appointmentResponse.start_time ?: 60) % 60)
            // A missing id becomes 0, a missing vertical title becomes empty, and a missing
            // duration becomes 1 minute.
            return Appointment(
                id = appointmentResponse.id ?: 0,
                verticalTitle = appointmentResponse.vertical_title ?: "",
                durationMinutes = appointmentResponse.time_duration ?: 1,
                startDate = dateTime,
                contact = Contact.from(appointmentResponse.contact),
                customerDevices = appointmentResponse.devices?.map {
                    CustomerDevice.from(it)
                },
                status = AppointmentStatus.from(appointmentResponse.status),
                technicians = appointmentResponse.technicians?.map {
                    Technician.from(it)
                },
                price = appointmentResponse.price,
                services = appointmentResponse.services
                    ?.map { it -> Service.from(it) }
                    ?: emptyList(),
                payment = Payment.from(appointmentResponse.payment),
                followupAppointmentId = if ((appointmentResponse.follow_up_appointment_id ?: 0) > 0)
                    appointmentResponse.follow_up_appointment_id else null,
                uuid = appointmentResponse.uuid
            )
        }


        /**
         * Only id, title, duration, start, status, uuid and devices are filled. Contact,
         * technicians, payment and services keep their defaults, and price stays 0.00F.
         */
        fun from(homescreenAppointment: GetHomescreenResponse.Appointment): Appointment {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd\'T\'HH:mm:ss")
            val hour = (homescreenAppointment.start_time) / 60
            // This uses the same minute arithmetic with no null fallback, so a start_time of 1440
            // or more also throws.
            val startTime = LocalDate.parse(homescreenAppointment.date, dtf).atTime(hour, homescreenAppointment.start_time % 60)
            return Appointment(
                id = homescreenAppointment.id,
                verticalTitle = homescreenAppointment.vertical_title,
                durationMinutes = homescreenAppointment.time_duration,
                startDate = startTime,
                status = AppointmentStatus.from(homescreenAppointment.status),
                uuid = homescreenAppointment.uuid,
                customerDevices = homescreenAppointment.devices?.map {
                    CustomerDevice.from(it)
                }
            )
        }

    }
}
