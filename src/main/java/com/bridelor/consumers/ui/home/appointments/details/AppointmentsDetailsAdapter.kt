/*
 * Shows one appointment as a scrolling list of sections: a header, contact details, the assigned
 * technician, service and payment details, a footer and a membership banner. Each list item's type
 * picks both the layout in onCreateViewHolder and the bind method in ViewHolder.bind. All content
 * comes from the adapter-level appointment, not from the items. Taps are handed back through the
 * nullable callback lambdas. While the appointment is ON_MY_WAY, the technician section adds a
 * single map fragment for the whole adapter; once that map is ready, a MapHolder polls the
 * technician's location and draws a marker labelled with the ETA.
 */
package com.bridelor.consumers.ui.home.appointments.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.bridelor.consumers.R
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.AppointmentStatus
import com.bridelor.consumers.data.model.entities.Service
import com.bridelor.consumers.data.model.entities.Technician
import com.bridelor.consumers.data.model.enums.GenderEnum
import com.bridelor.consumers.databinding.CustomMapMarkerViewBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsContactBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsFooterBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsHeaderBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsMembershipBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsServiceDetailsBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsServiceDetailsDeviceBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsServiceDetailsRowBinding
import com.bridelor.consumers.databinding.ItemAppointmentDetailsTechnicianBinding
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.domain.usecases.CustomerChatUseCase
import com.bridelor.consumers.domain.usecases.GoogleMapsUsecase
import com.bridelor.consumers.extensions.drawableFromString
import com.bridelor.consumers.extensions.enabledIf
import com.bridelor.consumers.extensions.formatPrice
import com.bridelor.consumers.extensions.getPx
import com.bridelor.consumers.extensions.hide
import com.bridelor.consumers.extensions.inflate
import com.bridelor.consumers.extensions.show
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.BaseActivity
import com.bridelor.consumers.ui.common.MapPinBackgroundDrawable
import com.bridelor.consumers.ui.viewmodels.AppointmentViewModel
import com.bridelor.consumers.utils.CenteredImageSpan
import com.bridelor.consumers.utils.DisposableManager
import com.bridelor.consumers.utils.applySchedulers
import com.bridelor.consumers.utils.extensions.withFont
import com.bridelor.consumers.utils.handleError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.time.format.DateTimeFormatter

import timber.log.Timber

/**
 * listItems decides which sections appear and in what order. appointment supplies every value that
 * is shown. disposableManager is passed to applySchedulers for each Rx chain started here.
 * fragmentManager is used only to place the map fragment.
 */
class AppointmentsDetailsAdapter(
  var listItems: List<AppointmentDetailsListItem>, var appointment: Appointment?,
  val isActiveMember: Boolean, val disposableManager: WeakReference<DisposableManager>,
  val fragmentManager: FragmentManager,
  val followupClickListener: ((Appointment?) -> Unit)?,
  val mapClickListener: ((Appointment?) -> Unit)?,
  val rateClickListener: ((Appointment?) -> Unit)?,
  val membershipClickListener: ((Appointment?) -> Unit)?,
  val rescheduleListener: ((Appointment?) -> Unit)?,
  val chatClickListener: ((Appointment?) -> Unit)?
) :
    RecyclerView.Adapter<AppointmentsDetailsAdapter.ViewHolder>() {

    /**
     * Shared by every ViewHolder and created at most once. The null check in bindTechnicianDetails
     * keeps a rebind from replacing the fragment a second time.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Stays null until the getMapAsync callback of mapFragment runs, so nothing can use it right
     * after the fragment is created.
     */
    var mapHolder: MapHolder? = null
    /**
     * Full weekday name, abbreviated month name, two-digit day and four-digit year; the names come
     * from the default locale.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("EEEE, MMM dd, yyyy")
    /**
     * A 12-hour clock with a two-digit hour and the AM/PM marker joined directly to the minutes,
     * so 9:30 in the morning renders as "09:30AM" in an English locale.
     */
    private val hourFormat = DateTimeFormatter.ofPattern("hh:mma")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The type ids that getItemViewType returns pick the layout here. A type that is not in
        // this list falls to 0.
        val view = parent.inflate(
            when (viewType) {
                AppointmentDetailsHeader.type -> R.layout.item_appointment_details_header
                AppointmentDetailsContact.type -> R.layout.item_appointment_details_contact
                AppointmentDetailsTechnician.type -> R.layout.item_appointment_details_technician
                AppointmentDetailsServiceDetails.type -> R.layout.item_appointment_details_service_details
                AppointmentDetailsFooter.type -> R.layout.item_appointment_details_footer
                AppointmentDetailsMembership.type -> R.layout.item_appointment_details_membership
                else -> 0
            }
        )

        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Taking the view type from the item means RecyclerView reuses a holder only for the same
        // kind of section.
        return listItems[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item only selects which bind method runs; the values bound are read from the
        // adapter's appointment.
        holder.bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * convertView is the root of whichever section layout was inflated; each bind method wraps it
     * in the matching generated binding.
     */
    inner class ViewHolder(private val convertView: View) :
        RecyclerView.ViewHolder(convertView) {

        fun bind(item: AppointmentDetailsListItem) {
            // There is no else branch, so an item whose type is not listed binds nothing and keeps
            // its previous contents.
            when (item.type) {
                AppointmentDetailsHeader.type -> bindHeader()
                AppointmentDetailsContact.type -> bindContactDetails()
                AppointmentDetailsTechnician.type -> bindTechnicianDetails()
                AppointmentDetailsServiceDetails.type -> bindServiceDetails()
                AppointmentDetailsFooter.type -> bindFooter()
                AppointmentDetailsMembership.type -> bindMembership()
            }
        }

        private fun bindHeader() {
            val binding = ItemAppointmentDetailsHeaderBinding.bind(convertView)
            binding.tvFunnelName.text = appointmentViewModel.title()
            // The first line is the date and the second is the start and end times, for example
            // "09:30AM - 11:00AM". A null appointment or date is interpolated as the text "null".
            binding.tvDate.text = "${appointment?.startDate?.format(dateFormat)}\n" +
                    "${appointment?.startDate?.format(hourFormat)} - ${appointment?.endDate?.format(hourFormat)}"

            // Only an explicit true counts as done, so a null appointment or a null isDone gets
            // the open colours.
            if(appointment?.isDone == true) {
                setDoneAppointmentColors(binding)
            } else {
                setOpenAppointmentColors(binding)
            }

            binding.doneIndicator.showIf(appointment?.isDone)
        }

        private fun setOpenAppointmentColors(binding: ItemAppointmentDetailsHeaderBinding) {
            (convertView.background as GradientDrawable).setColor(convertView.context.getColor(R.color.puls_blue))
            binding.tvFunnelName.setTextColor(Color.parseColor("#ffffff"))
            binding.tvDate.setTextColor(Color.parseColor("#ffffff"))
        }

        private fun setDoneAppointmentColors(binding: ItemAppointmentDetailsHeaderBinding) {
            (convertView.background as GradientDrawable).setColor(Color.parseColor("#edeffd"))
            binding.tvFunnelName.setTextColor(convertView.context.getColor(R.color.smokingBlue))
            binding.tvDate.setTextColor(convertView.context.getColor(R.color.smokingBlue))
        }

        private fun bindFooter() {
            val binding = ItemAppointmentDetailsFooterBinding.bind(convertView)
            // Reschedule stays visible for any status not in this list, including a null status.
            val hideRescheduleOnState = listOf(
                AppointmentStatus.ON_MY_WAY, AppointmentStatus.ARRIVED,
                AppointmentStatus.IN_PROGRESS, AppointmentStatus.PENDING,
                AppointmentStatus.DONE, AppointmentStatus.CANCELED
            )
            binding.btnReschedule.showIf(appointment?.status?.id !in hideRescheduleOnState)
            binding.btnReschedule.setOnClickListener {
                // The callback fires only when an appointment is present, even though it accepts
                // null.
                appointment?.let { appointment -> rescheduleListener?.invoke(appointment) }
            }
        }

        private fun bindContactDetails() {
            val viewBinding = ItemAppointmentDetailsContactBinding.bind(convertView)
            val context = viewBinding.root.context
            appointment?.contact?.let { contact ->
                val builderPerson = SpannableStringBuilder().append("  ").append(contact.fullName.toString())
                    .apply {
                        setSpan(
                            CenteredImageSpan(context, R.drawable.ic_address_profile),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                val builderPhone = SpannableStringBuilder().append("  ").append(contact.phone.toString())
                    .apply {
                        setSpan(
                            CenteredImageSpan(context, R.drawable.ic_phone),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                // This line starts with only one space, so the icon replaces it and the address
                // follows with no gap.
                val builderAddress = SpannableStringBuilder().append(" ").append(contact.address?.streetCityState)
                    .apply {
                        setSpan(
                            CenteredImageSpan(context, R.drawable.ic_address_location),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                // The apartment is added as its own line only when it is neither null nor empty.
                if (!contact.address?.apartment.isNullOrEmpty()) {
                    builderAddress.append("\nAppartment ${contact.address?.apartment}")
                }
                // Appending the three builders carries their icon spans into the combined text.
                // When the contact is null, the previously bound text stays.
                val sb = SpannableStringBuilder().apply {
                    append(builderPerson).append("\n")
                }.append(builderPhone).append("\n").append(builderAddress)
                viewBinding.tvContactDetails.text = sb
            }
        }

        private fun bindTechnicianDetails() {
            val binding = ItemAppointmentDetailsTechnicianBinding.bind(convertView)
            // Only the first technician in the list is shown. An empty or null list leaves the
            // whole section unbound.
            appointment?.technicians?.firstOrNull()?.let { technician ->
                binding.tvTitle.text = if(appointment?.status?.id == AppointmentStatus.ON_MY_WAY)
                    "Meet your technician" else "Your assigned technician"
                binding.tvName.text = technician.fullName
                binding.mapViewContainer.clipToOutline = true

                // Any gender other than FEMALE, including null, gets the male avatar.
                val placeHolderResId = if (technician.gender == GenderEnum.FEMALE) R.drawable.female_avatar else R.drawable.male_avatar
                // The avatar also stays when there is no image link or the image fails to load.
                binding.ivAvatar.load(technician.avatarUrl) {
                    placeholder(placeHolderResId)
                    error(placeHolderResId)
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                // One decimal in the default locale, so a rating of 4.86 shows as "4.9", or "4,9"
                // in locales that use a decimal comma.
                binding.tvRating.text = String.format("%.1f", technician.rating)

                // Map view container (shown only for on my way)
                val isMyWay = appointment?.status?.id == AppointmentStatus.ON_MY_WAY
                if (isMyWay) {
                    binding.mapViewContainer.show()
                    // The first ON_MY_WAY bind creates the fragment, requests the map, wires the
                    // overlay tap and commits the fragment into R.id.mapView, tagged with the
                    // appointment id. Later binds skip all four steps.
                    if(mapFragment == null) {
                        mapFragment = SupportMapFragment.newInstance()
                        mapFragment?.getMapAsync {
                            // Captures the technician and context from this bind. The resulting
                            // MapHolder starts location polling as soon as it is constructed.
                            mapHolder = MapHolder(it, technician, convertView.context)
                        }
                        binding.clickableOverlay.setOnClickListener { mapClickListener?.invoke(appointment) }
                        fragmentManager.beginTransaction()
                            .replace(
                                R.id.mapView,
                                mapFragment!!,
                                "tag-map-" + appointment!!.id
                            )
                            .commit()
                    }
                } else binding.mapViewContainer.hide()
                //Give a tip button
                binding.btnTip.showIf(appointment?.isDone)
                // The tip button is enabled only when ratingGiven is exactly false; a null value
                // or a missing lead technician disables it.
                binding.btnTip.enabledIf(appointment?.leadTechnician?.ratingGiven == false)

                binding.btnTip.setOnClickListener {
                    rateClickListener?.invoke(appointment)
                }
                // The chat button's visibility depends only on the use case's answer for this
                // appointment.
                binding.btnChat.showIf(customerChatUseCase.appointmentSupportsCustomerChat(appointment))
                binding.btnChat.setOnClickListener {
                    chatClickListener?.invoke(appointment)
                }

                // The separator is shown only when the map is hidden, so the two are never visible
                // together.
                binding.separator.showIf(!isMyWay)
            }
        }

        private fun bindMembership() {
            val binding = ItemAppointmentDetailsMembershipBinding.bind(convertView)
            // The Compose content is set again on every bind of this holder.
            binding.conposeView.setContent {
                JoinMembershipBanner()
            }
            binding.conposeView.setOnClickListener {
                // The membership callback fires only when an appointment is present.
                appointment?.let { membershipClickListener?.invoke(it) }
            }
        }

        /**
         * Builds the rows in this order: device groups, the appointment's own positively priced
         * services, the subtotal, then fees and discounts, tax, payment info, invoice and
         * follow-up. Rows are added to two containers: devicesContainer and
         * appointmentServicesContainer.
         */
        private fun bindServiceDetails() {
            val layoutInflater = LayoutInflater.from(convertView.context)
            val binding = ItemAppointmentDetailsServiceDetailsBinding.bind(convertView)

            binding.totalPriceEstimationContainer.showIf(appointment?.payment?.isPaid == false)
            binding.tvTotalPriceEstimation.text = appointment?.payment?.amount?.formatPrice()
            // This second showIf sets the final visibility: the estimate shows only when the
            // appointment is unpaid and totals are not hidden.
            binding.totalPriceEstimationContainer.showIf(appointment?.payment?.isPaid == false && !shouldHideTotalsPrice())

            // Despite the name, this keeps every appointment-level service whose price is above
            // zero; a null price counts as 0 and is left out.
            val hourlyServices = appointment?.services?.filter { (it.price ?: 0f) > 0f }

            // Clearing first stops a rebind of a recycled holder from stacking a second copy of
            // every device group.
            binding.devicesContainer.removeAllViews()
            var tempSubTotal = 0f
            appointment?.customerDevices?.forEach { customerDevice ->
                val deviceBinding = ItemAppointmentDetailsServiceDetailsDeviceBinding.inflate(
                    layoutInflater, binding.appointmentServicesContainer, false
                )

                // Uses equality with the last list element to decide whether this device gets the
                // final-row treatment further down.
                val isLast = customerDevice == appointment?.customerDevices?.last()
                // Services priced zero, null or negative are skipped here. Negative ones are shown
                // later as fees and discounts.
                val validServices = customerDevice.services.filter { (it.price ?: 0f) > 0f }
                validServices.forEach { service ->
                    val bindingRow = ItemAppointmentDetailsServiceDetailsRowBinding.inflate(
                        layoutInflater, binding.appointmentServicesContainer, false
                    )
                    bindingRow.tvLabel.text = service.title
                    bindingRow.tvValue.text = service.price?.formatPrice()
                    // When the appointment is not done and the service has a positive hourlyPrice,
                    // the hourly amount replaces the shown price. The subtotal still adds price: a
                    // service priced 50 with hourlyPrice 25 shows 25 but adds 50.
                    if (shouldShowHourlyPrice(service)) {
                        bindingRow.tvValue.text = service.hourlyPrice!!.formatPrice()
                    }

                    // The postfix is appended straight after the formatted amount. A postfix
                    // containing "month" also gives the label a second line.
                    if (!service.pricePostfix.isNullOrBlank()) {
                        bindingRow.tvValue.text = bindingRow.tvValue.text.toString() + service.pricePostfix

                        if(service.pricePostfix?.contains("month") == true) {
                            bindingRow.tvLabel.addFirstMonthPayment()
                        }
                    }

                    deviceBinding.servicesContainer.addView(bindingRow.root)
                    tempSubTotal += service.price ?: 0f
                }

                deviceBinding.tvDeviceTitle.text = customerDevice.title
                // For the last device, when there are no appointment-level rows after it, the
                // device layout's last child is made INVISIBLE, which keeps its space.
                if (isLast && hourlyServices.isNullOrEmpty()) {
                    deviceBinding.root.getChildAt(deviceBinding.root.childCount - 1).visibility = View.INVISIBLE
                }
                binding.devicesContainer.addView(deviceBinding.root)
            }

            // These rows go into devicesContainer after the device groups, with extra top and
            // bottom padding. Each adds its price to the same running subtotal.
            hourlyServices?.forEach { service ->
                val bindingRow = ItemAppointmentDetailsServiceDetailsRowBinding.inflate(
                    layoutInflater, binding.appointmentServicesContainer, false
                )

                bindingRow.root.setPadding(
                    bindingRow.root.paddingLeft, 16.getPx(), bindingRow.root.paddingRight, 16.getPx()
                )
                bindingRow.tvLabel.text = service.title
                bindingRow.tvValue.text = service.price?.formatPrice()

                if (!service.pricePostfix.isNullOrBlank()) {
                    bindingRow.tvValue.text = bindingRow.tvValue.text.toString() + service.pricePostfix

                    if(service.pricePostfix?.contains("month") == true) {
                        bindingRow.tvLabel.addFirstMonthPayment()
                    }
                }

                binding.devicesContainer.addView(bindingRow.root)
                tempSubTotal += service.price ?: 0f
            }

            // The subtotal sums the device and appointment-level rows: device services of 40 and
            // 25 plus an appointment service of 10 give 75, before the amount is formatted.
            binding.tvSubtotal.text = tempSubTotal.formatPrice()
            binding.subtotalGroup.showIf(!shouldHideTotalsPrice())

            // Keeps the first child and drops the rows added by earlier binds, so the fee and tax
            // rows below are not duplicated.
            binding.appointmentServicesContainer.removeViews(
                1, binding.appointmentServicesContainer.childCount - 1
            )
            // The final visibility of this container is decided again at the end, from how many
            // rows were added.
            binding.appointmentServicesContainer.showIf(appointment?.services?.isNotEmpty() == true)

            //Fees & discounts
            val feesAndDiscounts = appointment?.services?.filter { (it.price ?: 0f) < 0f }?.toMutableList()
            // Collect negative prices from allDeviceServices
            val allDeviceServicesWithNegativePrice = appointment?.allDeviceServices
                ?.filter { (it.price ?: 0f) < 0f } ?: emptyList()
            // Add these items to the existing feesAndDiscounts list
            feesAndDiscounts?.addAll(allDeviceServicesWithNegativePrice)

            feesAndDiscounts?.forEach { service ->
                // Membership discounts are hidden while totals are hidden
                if(service.isMembershipDiscount && shouldHideMembershipDiscount()) {
                    return@forEach
                }

                val bindingRow = ItemAppointmentDetailsServiceDetailsRowBinding.inflate(
                    layoutInflater, binding.appointmentServicesContainer, false
                )

                bindingRow.tvLabel.text = service.title
                bindingRow.tvValue.text = service.price?.formatPrice()
                if (!service.pricePostfix.isNullOrBlank()) {
                    bindingRow.tvValue.text = bindingRow.tvValue.text.toString() + service.pricePostfix

                    if(service.pricePostfix?.contains("month") == true) {
                        bindingRow.tvLabel.addFirstMonthPayment()
                    }
                }

                binding.appointmentServicesContainer.addView(bindingRow.root)
            }

            binding.totalPaidContainer.showIf(
                appointment?.payment?.isPaid == true
            )

            // Tax, total and card details are filled in only for a paid appointment. A tax row
            // appears only when the tax is above zero.
            if (appointment?.payment?.isPaid == true) {
                if ((appointment?.payment?.tax ?: 0f) > 0f) {
                    val bindingRow = ItemAppointmentDetailsServiceDetailsRowBinding.inflate(
                        layoutInflater,
                        binding.appointmentServicesContainer,
                        false
                    )

                    bindingRow.tvLabel.text = "Sales Tax"
                    bindingRow.tvValue.text = appointment?.payment?.tax?.formatPrice()

                    binding.appointmentServicesContainer.addView(bindingRow.root)
                }

                binding.tvTotalPaid.text = appointment?.payment?.amount?.formatPrice()
                // A non-empty lastDigits shows the card views with the digits after a row of
                // asterisks. Null or empty lastDigits hides all three views.
                if ((appointment?.payment?.lastDigits?.length ?: 0) > 0) {
                    binding.tvPaidWith.show()
                    binding.tvCCNumber.show()
                    binding.ivCCIcon.show()
                    binding.tvCCNumber.text =
                        "*************" + appointment?.payment?.lastDigits
                } else {
                    binding.tvPaidWith.hide()
                    binding.tvCCNumber.hide()
                    binding.ivCCIcon.hide()
                }

                // The card type is mapped to a drawable name, for example "master-card" becomes
                // "ic_cc_master_card". A null type gives "ic_cc_null".
                val creditCardIconResource =
                    "ic_cc_" + appointment?.payment?.creditCardType
                        ?.replace("-", "_")?.lowercase()

                binding.ivCCIcon.setImageDrawable(
                    convertView.context.drawableFromString(creditCardIconResource)
                )
            }

            binding.sendInvoiceContainer.showIf(appointment?.payment?.isPaid == true)
            // The tap does something only when the context is a BaseActivity. A semi-transparent
            // loading overlay covers the section until either the success or the error callback
            // hides it. A success with it.success not true still shows the failure snackbar.
            binding.sendInvoiceContainer.setOnClickListener {
                (convertView.context as? BaseActivity)?.let { activity ->
                    binding.loadingView.root.setBackgroundColor(Color.parseColor("#99ffffff"))
                    binding.loadingView.root.show()
                    appointment?.let { appointment ->
                        AppointmentsUseCase()
                            .sendInvoice(appointment.id)
                            .compose(applySchedulers(disposableManager))
                            .handleError(activity)
                            .subscribe({
                                if (it.success == true) {
                                    activity.showSuccessSnackBar("Invoice sent")
                                } else {
                                    activity.showErrorSnackBar("Invoice could not be sent")
                                }
                                binding.loadingView.root.hide()
                            }, {
                                binding.loadingView.root.hide()
                                activity.showErrorSnackBar("Invoice could not be sent")
                            })
                    }
                }
            }

            // The follow-up link shows only when there is a follow-up appointment id, and tapping
            // it passes the non-null appointment on.
            binding.followupContainer.showIf(
                appointment?.followupAppointmentId != null
            )
            binding.followupContainer.setOnClickListener {
                appointment?.let {
                    followupClickListener?.invoke(it)
                }
            }

            // More than one child means at least one fee, discount or tax row was added after the
            // kept first child.
            binding.appointmentServicesContainer
                .showIf(binding.appointmentServicesContainer.childCount > 1)
        }
        /**
         * Appends a "First month's payment" line to the label, shown in the book font.
         */
        private fun TextView.addFirstMonthPayment() {
            val firstMonthPaymentText = "First month's payment"
            // The label keeps its current text and gains the phrase on a new line. withFont
            // receives the phrase itself together with the book font and size.
            this.text = "${this.text}\n${firstMonthPaymentText}".withFont(context, firstMonthPaymentText, R.font.circular_pro_book, 14.getPx())
        }

        /**
         * Both conditions must hold: isDone must be exactly false, so a null appointment gives
         * false, and hourlyPrice must be above zero.
         */
        private fun shouldShowHourlyPrice(service: Service) =
            appointment?.isDone == false && (service.hourlyPrice ?: 0f) > 0f

        /**
         * Totals are hidden for an unfinished appointment when any device service has a positive
         * hourly price. A done appointment, or a null allDeviceServices, never hides them.
         */
        private fun shouldHideTotalsPrice() =
            appointment?.isDone == false && (appointment?.allDeviceServices?.any {
                (it.hourlyPrice ?: 0f) > 0f
            } ?: false)

        /**
         * Gives the same result as shouldHideTotalsPrice, since that check already requires isDone
         * to be false.
         */
        private fun shouldHideMembershipDiscount() =
            appointment?.isDone == false && shouldHideTotalsPrice()

    }

    /**
     * Turns the ready GoogleMap into a static preview by disabling all gestures and the map
     * toolbar, then starts tracking the technician from init. Taps reach mapClickListener through
     * the overlay set up in bindTechnicianDetails.
     */
    inner class MapHolder(val map: GoogleMap, val technician: Technician, val context: Context) {
        /**
         * The marker is added for the first location only. icon holds the most recent bitmap set
         * on it.
         */
        var marker: Marker? = null
        var icon: Bitmap? = null

        val appointmentUseCase = AppointmentsUseCase()

        init {
            map.uiSettings.setAllGesturesEnabled(false)
            map.uiSettings.isMapToolbarEnabled = false

            showTechnicianLocation()
        }

        private fun showTechnicianLocation() {
            var markerOptions: MarkerOptions? = null

            // Calls appointment!!.id, so the adapter's appointment must not be null. Emissions
            // without a location are dropped. Each remaining emission recentres the camera and
            // shows a "Loading ETA ..." icon, then the driving-time lookup replaces that icon with
            // the ETA one.
            appointmentUseCase.getTechnicianLocation(appointment!!.id)
                .compose(applySchedulers(disposableManager))
                .filter { it.location != null }
                .doOnNext { technician ->
                    markerOptions = MarkerOptions().position(
                        LatLng(
                            technician.location!!.latitude,
                            technician.location!!.longitude
                        )
                    ).icon(null)

                    // Only the first location creates the marker. The options built on later
                    // emissions are not applied to the existing marker.
                    if (marker == null) {
                        marker = map.addMarker(markerOptions!!)
                    }
                    centerMapOnAppointments(technician.location!!.latitude, technician.location!!.longitude)

                    // The placeholder icon is rendered off the main thread; its subscription only
                    // swaps the marker's icon.
                    createAppointmentCustomMarker("Loading ETA ...")
                        .compose(applySchedulers(disposableManager))
                        .subscribe {
                            icon = it
                            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(icon!!))
                        }
                }
                .flatMap {
                    // The second value of the pair is used as the ETA text for the marker. A failed
                    // driving time gives that one location the N/A marker; later locations still come.
                    GoogleMapsUsecase().getDrivingTime(it, appointment?.contact).flatMap {
                        createAppointmentCustomMarker(it.second)
                    }.onErrorResumeNext {
                        createAppointmentCustomMarker(null)
                    }
                }.compose(applySchedulers(disposableManager))
                .subscribe({
                    // Every ETA bitmap, including the N/A fallback, replaces the icon on the
                    // single marker. Errors that reach this point are only logged.
                    icon = it
                    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(icon!!))
                }, {
                    Timber.e(it)
                })
        }

        private fun createAppointmentCustomMarker(eta: String?): Observable<Bitmap> {
            // Emits one bitmap made on the computation scheduler. A null ETA is labelled "N/A".
            // The generator's background is cleared so that only the inflated pin view is drawn.
            return Observable.fromCallable {
                val iconGenerator = IconGenerator(context)
                CustomMapMarkerViewBinding.inflate(LayoutInflater.from(context), null, false).let { viewBinding ->
                    viewBinding.content.background = MapPinBackgroundDrawable()

                    viewBinding.tvEta.text = eta ?: "N/A"
                    iconGenerator.setBackground(null)
                    iconGenerator.setContentView(viewBinding.root)
                    iconGenerator.makeIcon()
                }
            }.subscribeOn(Schedulers.computation())
        }

        private fun centerMapOnAppointments(latitude: Double, longitude: Double) {
            // Centres on the location at zoom 15. Each new location moves the camera again
            // instantly, without animation.
            val cameraPosition = CameraPosition.fromLatLngZoom(
                LatLng(latitude, longitude),
                15F
            )
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // Shift camera up so the marker sits higher in the visible area
            val verticalPx = 30.getPx().toFloat()
            // The scroll is applied relative to the camera just set, so it must come after the
            // first moveCamera call.
            map.moveCamera(CameraUpdateFactory.scrollBy(0f, -verticalPx))
        }
    }

    /**
     * Built when the adapter is constructed and used only to decide whether the chat button shows.
     */
    val customerChatUseCase = CustomerChatUseCase()

    /**
     * Receives the appointment value at construction, so assigning a different appointment to the
     * adapter later does not change what the header title is built from.
     */
    val appointmentViewModel = AppointmentViewModel(appointment)
}
