/*
 * Covers the live technician map of appointment 902: the mini-map in its details, the full map
 * with markers, route and ETA, what happens when the technician moves or the network is gone, and
 * the driving-time and location errors. Tests move the technician by editing the backend's JSON,
 * then open the screens through the appointments tab. mapIn and miniMap read the GoogleMap from
 * SupportMapFragment instances found by id or tag. One test holds Rx computation tasks so that two
 * renders can be run in a chosen order.
 */
package com.bridelor.consumers.ui.home.appointments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Contact
import com.bridelor.consumers.data.model.entities.Technician
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.domain.usecases.GoogleMapsUsecase
import com.bridelor.consumers.ui.home.appointments.details.AppointmentDetailsFragment
import com.bridelor.consumers.ui.home.appointments.details.AppointmentMapFragment
import com.bridelor.stubs.host.Host
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class MapTest : AppTest() {

    /**
     * Returns the map only if getMapAsync delivers it before this function returns; otherwise, or
     * when the fragment or its view is missing, the result is null, and callers poll it.
     */
    private fun mapIn(fragment: SupportMapFragment?): GoogleMap? {
        var map: GoogleMap? = null
        fragment?.takeIf { it.view != null }?.getMapAsync { map = it }
        return map
    }

    /**
     * Formats a position to five decimals, so points are compared at that precision rather than by
     * exact doubles.
     */
    private fun LatLng.text() = "%.5f,%.5f".format(latitude, longitude)

    /** Moves appointment 902's technician in the backend, as the technician's phone would report. */
    private fun moveTechnician(latitude: Double, longitude: Double) {
        // Writes a location object into the first technician of appointment 902 in the backend,
        // replacing any earlier one.
        val appointment = backend.accounts.getValue("jane@example.com").appointments.first { it["id"].asInt() == 902 }
        (appointment["technicians"][0] as ObjectNode).putObject("location").put("latitude", latitude).put("longitude", longitude)
    }

    /**
     * The clickable overlay over the details list's mini-map, only while it is shown; null
     * otherwise.
     */
    private fun overlay() = (current as? AppointmentDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.rvAppointmentDetails)
        ?.findViewById<View>(R.id.clickableOverlay)?.takeIf { it.isShown }

    /**
     * The mini-map is looked up by its tag in the nav host's child fragment manager.
     */
    private fun miniMap() = mapIn(navHost.childFragmentManager.findFragmentByTag("tag-map-902") as? SupportMapFragment)

    /** Taps appointment 902 (on the way) in the appointments tab, then waits for the details' mini-map to show its marker. */
    private fun openOnTheWay() {
        val list = { current?.view?.findViewById<RecyclerView>(R.id.rvAppointments) }
        // Only the rows already attached are searched, without scrolling, so the appointment must
        // be among them or first throws.
        assertTrue(Host.runUntil { (list()?.childCount ?: 0) > 0 })
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text == "Ceiling fan" }.performClick()
        assertTrue(Host.runUntil { overlay() != null })
        // Waits until the mini-map has a marker with an icon set, not merely a map.
        assertTrue(Host.runUntil { miniMap()?.markers?.firstOrNull()?.icon != null })
    }

    @Test
    fun `H9 the mini-map of an on-the-way appointment opens the technician map with route and ETA, and the latest position`() {
        moveTechnician(39.8200, -89.6000)
        val technician = LatLng(39.8200, -89.6000)
        val customer = LatLng(39.7817, -89.6501)
        signedInHome("jane@example.com")
        bar.selectedItemId = R.id.appointmentsListFragment
        openOnTheWay()
        // The mini-map's one marker sits at the technician's moved position.
        assertEquals(technician, miniMap()!!.markers.single().position)
        assertTrue("Meet your technician" in Host.texts(home))
        Host.screenshot(home, "H9-details-mini-map")

        overlay()!!.performClick()
        assertTrue(Host.runUntil { current is AppointmentMapFragment && current?.view != null })
        val screen = current!!.requireView()
        // The bottom tab container is hidden while the technician map is shown.
        assertEquals(View.GONE, home.findViewById<View>(R.id.bnvTabContainer)!!.visibility)
        val map = { mapIn(current!!.childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment) }
        val eta = screen.findViewById<TextView>(R.id.tvEta)!!
        // The time is taken before and after waiting, so the expected ETA can be bracketed.
        val before = LocalDateTime.now()
        // Waits until a route is drawn and the ETA has left its placeholder.
        assertTrue(Host.runUntil { map()?.polylines?.isNotEmpty() == true && eta.text != "--:--" })
        val after = LocalDateTime.now()

        // Markers come in order customer then technician, and the route runs from technician to
        // customer.
        assertEquals(listOf(customer, technician), map()!!.markers.map { it.position })
        assertEquals(listOf(technician, customer).map { it.text() }, map()!!.polylines.single().points.map { it.text() })
        // The driving time in seconds is fetched through the same use case the screen uses.
        val seconds = GoogleMapsUsecase().getDrivingTime(
            com.google.maps.model.LatLng(technician.latitude, technician.longitude),
            com.google.maps.model.LatLng(customer.latitude, customer.longitude)).blockingFirst().first
        // The shown clock time must match now plus the driving time at the start or the end of the
        // wait, so a minute change during the wait does not fail the test.
        val clock = listOf(before, after).map { DateTimeFormatter.ofPattern("hh:mm a").format(it.plusSeconds(seconds)) }
        assertTrue("${eta.text} not in $clock", "${eta.text} ${screen.findViewById<TextView>(R.id.tvAMPM)!!.text}" in clock)
        assertEquals(listOf("Baker is on the way!", "Main St, Apartment 4B, Springfield, IL"),
            listOf(R.id.tvTitle, R.id.tvAddress).map { screen.findViewById<TextView>(it)!!.text.toString() })
        Host.screenshot(home, "H9-technician-map")

        // The technician moves; the map opened again renders the cached and the fresh position side by side. The
        // renders are held, then run newest first, as their threads may end them.
        home.onBackPressedDispatcher.onBackPressed()
        // Back on the details, the technician is moved after the first positions were already
        // fetched.
        assertTrue(Host.runUntil { overlay() != null })
        moveTechnician(39.8000, -89.6200)
        val held = mutableListOf<Runnable>()
        // Any computation task with no delay is held instead of run; delayed tasks still go to the
        // real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { real -> object : Scheduler() {
            override fun createWorker() = real.createWorker()
            override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                if (delay > 0) real.scheduleDirect(run, delay, unit) else synchronized(held) { held += run; Disposable.empty() }
        } }
        try {
            overlay()!!.performClick()
            // The map must open and hold at least two renders; the handler is reset in finally so
            // later code uses the real scheduler.
            assertTrue(Host.runUntil { current is AppointmentMapFragment && synchronized(held) { held.size >= 2 } })
            Host.run(1000)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // Held renders run on a separate thread in reverse, newest first, so the earlier one runs
        // last.
        Thread { synchronized(held) { held.reversed() }.forEach(Runnable::run) }.apply { start(); join() }
        assertTrue(Host.runUntil { map()?.polylines?.isNotEmpty() == true })
        Host.run(1000)
        // Even with the earlier render run last, the technician marker must be at the fresh
        // position.
        assertEquals(listOf(customer, LatLng(39.8000, -89.6200)), map()!!.markers.map { it.position })
    }

    @Test
    fun `with no network the technician map opens from the positions already fetched`() {
        signedInHome("jane@example.com")
        bar.selectedItemId = R.id.appointmentsListFragment
        openOnTheWay()
        // The network goes down only after the details and mini-map have loaded the positions.
        offline()
        overlay()!!.performClick()
        val map = { mapIn(current!!.childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment) }
        assertTrue(Host.runUntil { current is AppointmentMapFragment && map()?.polylines?.isNotEmpty() == true })
        // The full map must still open with the customer and the mini-map's technician position.
        assertEquals(listOf(LatLng(39.7817, -89.6501), miniMap()!!.markers.single().position), map()!!.markers.map { it.position })
    }

    @Test
    fun `a technician or contact without a location has no driving time, and says which is unknown, and each appointment has its own technician`() {
        signIn("jane@example.com")
        val onTheWay = AppointmentsUseCase().getAppointment(902).blockingFirst()
        val done = AppointmentsUseCase().getAppointment(901).blockingFirst()
        fun drivingTime(technician: Technician?, contact: Contact?) =
            GoogleMapsUsecase().getDrivingTime(technician, contact).test().awaitDone(5, TimeUnit.SECONDS)
        val technician = onTheWay.technicians!!.first()

        // The technician of the done appointment has no location, and neither has a null
        // technician, so both give the tech error.
        drivingTime(done.technicians!!.first(), onTheWay.contact).assertError { it.message == "Tech location is unknown" }
        drivingTime(null, onTheWay.contact).assertError { it.message == "Tech location is unknown" }
        // A contact without an address, or a null contact, gives the contact error; with both
        // present exactly one value is emitted.
        drivingTime(technician, onTheWay.contact!!.copy(address = null)).assertError { it.message == "Contact location is unknown" }
        drivingTime(technician, null).assertError { it.message == "Contact location is unknown" }
        drivingTime(technician, onTheWay.contact).assertNoErrors().assertValueCount(1)

        // Each appointment id returns its own technician, told apart here by last name.
        assertEquals("Baker", AppointmentsUseCase().getTechnicianLocation(902).blockingFirst().lastName)
        assertEquals("Jones", AppointmentsUseCase().getTechnicianLocation(901).blockingFirst().lastName)
    }
}
