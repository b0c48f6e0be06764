/*
 * Models a homescreen payload that holds only a list of appointments, each reusing the shared
 * status and device response types.
 */
package com.bridelor.consumers.data.model.responses

data class GetHomescreenResponse(
    val data: Homescreen
) : BaseResponse() {
    class Homescreen(
        val appointments: List<Appointment>
    )

    /**
     * start_time and time_duration are plain integers, and devices may be null.
     */
    class Appointment(
        val id: Int,
        val uuid: String,
        val status: AppointmentStatusResponse,
        val date: String,
        val vertical_title: String,
        val start_time: Int,
        val time_duration: Int,
        val devices: List<CustomerDeviceResponse>?
    )
}
