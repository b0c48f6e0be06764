/*
 * Shows a map that tracks a technician on the way to an appointment address, with a pin for each
 * and the driving route between them. loadAppointment polls the appointment and the technician
 * location on a timer. addMapPins runs after each location result and also when the map becomes
 * ready through the gMap setter, and it acts only once the map, the contact address and the
 * technician location are all present. It renders the technician pin off the main thread, replaces
 * both markers, fits the camera and requests a route. The route result replaces the polyline,
 * fills the ETA text and relabels the technician pin with the travel time, which later pin renders
 * reuse.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.Technician
import com.bridelor.consumers.databinding.CustomMapMarkerViewBinding
import com.bridelor.consumers.databinding.FragmentAppointmentMapBinding
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.domain.usecases.GoogleMapsUsecase
import com.bridelor.consumers.extensions.generateBitmapDescriptorFromRes
import com.bridelor.consumers.extensions.px
import com.bridelor.consumers.extensions.pxFloat
import com.bridelor.consumers.ui.BaseFragment
import com.bridelor.consumers.ui.common.MapPinBackgroundDrawable
import com.bridelor.consumers.utils.applySchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class AppointmentMapFragment : BaseFragment() {

    private val args: AppointmentMapFragmentArgs by navArgs()

    override val binding by lazy { FragmentAppointmentMapBinding.inflate(layoutInflater) }

    /**
     * Calling addMapPins here covers data that arrived before the map was ready, because earlier
     * calls returned early while gMap was null.
     */
    private var gMap: GoogleMap? = null
        set(value) {
            field = value
            addMapPins()
        }

    internal var appointment: Appointment? = null
    private var technician: Technician? = null

    val appointmentUseCase = AppointmentsUseCase()

    var customerAddressMarker: Marker? = null
    var techLocationMarker: Marker? = null

    private val routePolylines = mutableListOf<Polyline>()

    /**
     * Holds the last travel-time text from a route, so a pin re-rendered on the next refresh keeps
     * that label instead of the loading text.
     */
    private var previousDrivingTime: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadAppointment()

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            gMap = map
            // Bottom padding keeps markers and the camera bounds fit clear of the bottom edge of
            // the map.
            gMap?.setPadding(0, 0, 0, 200.px)
        }
    }

    // Refreshes the appointment and the technician location every 5 minutes
    private fun loadAppointment() {
        // The first tick fires at once. Each appointment result then feeds the location request
        // below.
        Observable
            .interval(0, 5, TimeUnit.MINUTES)
            .flatMap {
                appointmentUseCase
                    .getAppointment(args.appointmentId)
                    .doOnNext { this.appointment = it }
                    .doOnNext { showAppointmentDetails() }
                    // A failed request only skips this refresh; the next one still runs.
                    .onErrorComplete()
            }
            .flatMap {
                // This runs once per appointment emitted. When the appointment request failed,
                // nothing is emitted for that tick, so the location is not requested either.
                appointmentUseCase
                    .getTechnicianLocation(args.appointmentId)
                    .onErrorComplete()
            }
            .applySchedulers(this)
            .subscribe {
                // The field is set before addMapPins because addMapPins reads it, and the
                // staleness check inside its subscriber compares against it.
                technician = it
                addMapPins()
            }
    }

    internal fun showAppointmentDetails() {
        // The title and address change only when the appointment, lead technician and contact
        // address are all non-null. Otherwise the text shown before stays.
        appointment?.let { appointment ->
            appointment.leadTechnician?.let { leadTechnician ->
                appointment.contact?.address?.let { address ->
                    binding.tvTitle.text = "${leadTechnician.lastName} is on the way!"
                    binding.tvAddress.text = address.streetAppartmentCityState()
                }
            }
        }
    }

    private fun addMapPins() {
        if (gMap == null)
            return

        appointment?.contact?.address?.let { contactAddress ->
            technician?.location?.let { techLocation ->
                val marker = createAppointmentCustomMarker(previousDrivingTime ?: "Loading ETA ...")
                    .applySchedulers(this)
                // Each call starts its own bitmap render. The markers, camera and route are
                // updated only after that bitmap is ready.
                marker.subscribe {
                    // Renders run side by side; one for an older location that ends after a newer
                    // one is dropped, so the latest location's pin is the one that stays.
                    if (technician?.location != techLocation) return@subscribe
                    val bmpDescriptor = context?.generateBitmapDescriptorFromRes(R.drawable.ic_customer_map_pin)
                    val contactLatLng =
                        LatLng(contactAddress.latitude, contactAddress.longitude)

                    val customerAddressMarkerOptions = MarkerOptions()
                        .position(contactLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bmpDescriptor!!))

                    // Removing before adding leaves exactly one customer marker and one technician
                    // marker after each refresh.
                    customerAddressMarker?.remove()
                    customerAddressMarker = gMap!!.addMarker(customerAddressMarkerOptions)

                    val techLatLng = LatLng(techLocation.latitude, techLocation.longitude)

                    val techLocationMarkerOptions = MarkerOptions()
                        .position(techLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(it))

                    techLocationMarker?.remove()
                    techLocationMarker = gMap!!.addMarker(techLocationMarkerOptions)

                    // Both points go into the bounds, so the camera animates to show the customer
                    // and the technician together.
                    centerMapOnCoordinates(listOf(contactLatLng, techLatLng))
                    drawDrivingDirections(techLatLng, contactLatLng)
                }
            }
        }
    }

    private fun showEtaPin(drivingTime: String) {
        this.previousDrivingTime = drivingTime

        createAppointmentCustomMarker(drivingTime)
            .applySchedulers(this)
            .subscribe {
                // Reads techLocationMarker when the bitmap is ready, so it relabels whichever
                // technician marker is current at that moment.
                techLocationMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(it))
            }
    }

    private fun centerMapOnCoordinates(coordinates: List<LatLng>) {
        if (gMap == null)
            return

        val bounds = LatLngBounds.builder()

        // Example: the contact and technician points produce the smallest bounds that contain
        // both.
        coordinates.forEach {
            bounds.include(LatLng(it.latitude, it.longitude))
        }

        gMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 45.px))
    }

    private fun drawDrivingDirections(startLatLng: LatLng, endLatLng: LatLng) {
        if (gMap == null)
            return

        GoogleMapsUsecase()
            .getDrivingRoute(
                com.google.maps.model.LatLng(startLatLng.latitude, startLatLng.longitude),
                com.google.maps.model.LatLng(endLatLng.latitude, endLatLng.longitude))
            .applySchedulers(this)
            .subscribe {
                val polylineOptions = drawRoute(requireContext())

                // The overview polyline arrives encoded. Decoding it gives the ordered LatLng
                // points of the whole route.
                val pathList = PolyUtil.decode(it.overviewPolyline.encodedPath)

                for (latLng in pathList) {
                    polylineOptions.add(latLng)
                }

                // Old routes are cleared before the new one is added, so the list holds only the
                // latest route afterwards.
                routePolylines.forEach {
                    it.remove()
                }

                val polyline = gMap!!.addPolyline(polylineOptions)
                routePolylines.add(polyline)

                // Only the first leg is read, matching a request with one origin and one
                // destination.
                it.legs.first().run {
                    showEtaPin(durationInTraffic.humanReadable)

                    // Example: with durationInTraffic of 900 seconds at 14:10, eta is 14:25, shown
                    // as "02:25" with "PM" by the hh and a patterns below.
                    val eta = LocalDateTime.now().plusSeconds(durationInTraffic.inSeconds)

                    val etaTimeFormatter = DateTimeFormatter.ofPattern("hh:mm")
                    val etaAmPmFormatter = DateTimeFormatter.ofPattern("a")

                    binding.tvEta.text = etaTimeFormatter.format(eta)
                    binding.tvAMPM.text = etaAmPmFormatter.format(eta)
                }
            }
    }

    private fun drawRoute(context: Context): PolylineOptions =
        PolylineOptions().apply {
            width(1.pxFloat)
            geodesic(true)
            color(context.resources.getColor(R.color.puls_blue, context.theme))
        }

    /**
     * Builds the technician pin bitmap. It inflates the marker layout, labels it with the travel
     * time or "N/A" when the time is null, and has IconGenerator render it. fromCallable does this
     * work only on subscription, on the computation scheduler.
     */
    private fun createAppointmentCustomMarker(drivingTime: String?): Observable<Bitmap> {
        return Observable
            .fromCallable {
                val iconGenerator = IconGenerator(context)

                val customPinBinding = CustomMapMarkerViewBinding.inflate(LayoutInflater.from(context), null, false).apply {
                    content.background = MapPinBackgroundDrawable()
                    tvEta.text = drivingTime ?: "N/A"
                }

                // Clears IconGenerator's default background so only the layout's
                // MapPinBackgroundDrawable appears around the content.
                iconGenerator.setBackground(null)
                iconGenerator.setContentView(customPinBinding.root)
                return@fromCallable iconGenerator.makeIcon()
            }
            .subscribeOn(Schedulers.computation())
    }
}
