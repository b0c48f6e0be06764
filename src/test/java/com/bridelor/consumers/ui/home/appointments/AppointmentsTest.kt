/*
 * Exercises the appointments tab end to end against the seeded backend: the list with its year
 * headers and row colours, the details of a done and an upcoming appointment, invoice mail, and
 * the web pages behind reschedule, tip, chat and booking. The helpers build on each other:
 * openList signs in and switches tabs, openDetails taps a row found by rowView, and find and texts
 * scroll the details list row by row, because only attached rows can be searched. seeded returns
 * the backend's live JSON node, so a test that edits it before opening a screen changes what the
 * app then fetches. parsed turns that node into an Appointment without the UI.
 */
package com.bridelor.consumers.ui.home.appointments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import coil.result
import com.bridelor.consumers.AppTest
import com.bridelor.consumers.R
import com.bridelor.consumers.data.apis.BaseAPI
import com.bridelor.consumers.data.model.entities.Appointment
import com.bridelor.consumers.data.model.entities.AppointmentStatus
import com.bridelor.consumers.data.model.responses.AppointmentResponse
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.usecases.AppointmentsUseCase
import com.bridelor.consumers.domain.usecases.CustomerChatUseCase
import com.bridelor.consumers.ui.home.appointments.details.AppointmentDetailsFragment
import com.bridelor.consumers.ui.home.appointments.list.AppointmentsListAdapter
import com.bridelor.consumers.ui.home.appointments.list.AppointmentsListAdapter.AppointmentListItem
import com.bridelor.consumers.ui.home.appointments.list.AppointmentsListAdapter.HeaderListItem
import com.bridelor.stubs.host.Host
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime

class AppointmentsTest : AppTest() {
    /**
     * Builds a UUID-shaped string that embeds the id twice, so uuid(903) gives the groups
     * 0a5e6a1e, 0903, 4c3b, 9c1d and 000000000903, matching what the backend seeds.
     */
    private fun uuid(id: Int) = "0a5e6a1e-0$id-4c3b-9c1d-000000000$id"

    /**
     * Signs in, selects the appointments tab and returns its RecyclerView once it has rows or
     * shows the empty view, so it also serves an account with no appointments.
     */
    private fun openList(email: String = "jane@example.com"): RecyclerView {
        signedInHome(email)
        bar.selectedItemId = R.id.appointmentsListFragment
        val list = { current?.view?.findViewById<RecyclerView>(R.id.rvAppointments) }
        // The assertion needs Host.runUntil to report that one of the two states was reached;
        // either state is enough to return.
        assertTrue(Host.runUntil { (list()?.childCount ?: 0) > 0 || current?.view?.findViewById<View>(R.id.emptyView)?.isShown == true })
        return list()!!
    }

    /** Opens appointment 901 (done) or 903 (upcoming) from the list, as a tap on its row does. */
    private fun openDetails(id: Int): RecyclerView {
        val list = openList()
        val text = if (id == 901) "Dishwasher repair" else "Oak Ave Springfield, IL"
        // A row matches if its title or its address equals the text, so a row can be picked by
        // whichever of the two it shows.
        rowView(list) { row -> row.takeIf { listOf(R.id.tvTitle, R.id.tvAddress).any { row.findViewById<TextView>(it)?.text == text } } }!!.performClick()
        val details = { (current as? AppointmentDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.rvAppointmentDetails) }
        assertTrue(Host.runUntil { (details()?.childCount ?: 0) > 0 })
        return details()!!
    }

    /** Scrolls through the list until [pick] returns a view for a row. */
    private fun rowView(rv: RecyclerView, pick: (View) -> View?): View? {
        // Each position is scrolled into view and the host runs briefly so the row binds; then
        // every attached child is offered to pick, and the first non-null view wins. If no row
        // matches, the result is null.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            Host.run(100)
            for (c in 0 until rv.childCount) pick(rv.getChildAt(c))?.let { return it }
        }
        return null
    }

    /**
     * Only views that are shown count, so a button that exists but is hidden yields null; the
     * assertNull checks below rely on this.
     */
    private fun find(rv: RecyclerView, id: Int) = rowView(rv) { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /**
     * Collects the text on screen at every scroll position. distinct keeps the first occurrence,
     * so the order of first appearance survives and indexOf comparisons on the result are
     * meaningful. The list is scrolled back to the top afterwards so later searches start from the
     * first row.
     */
    private fun texts(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).flatMap {
        rv.scrollToPosition(it); Host.run(100); Host.texts(home)
    }.distinct().also { rv.scrollToPosition(0); Host.run(100) }

    /**
     * Waits for the web view of the page now shown and returns it; the test fails if it never
     * appears.
     */
    private fun webView(): WebView {
        assertTrue(Host.runUntil { current?.view?.findViewById<WebView>(R.id.webview) != null })
        return current!!.requireView().findViewById<WebView>(R.id.webview)!!
    }

    @Test
    fun `H6 the appointments tab lists the seeded appointments under their year headers`() {
        val list = openList()
        val shown = texts(list)
        // Upcoming appointments fall under the current year's header, so that header is computed
        // at run time rather than fixed.
        val year = LocalDate.now().year.toString()
        assertTrue(shown.containsAll(listOf("2024", year, "Dishwasher repair", "Ceiling fan", "Water heater",
            "Tuesday Nov 05, 09:00AM - 11:00AM", "Main St Springfield, IL", "Oak Ave Springfield, IL", "View", "View & Manage")))
        // Because texts keeps first-appearance order, this checks that the 2024 header comes above
        // the done appointment listed under it.
        assertTrue(shown.indexOf("2024") < shown.indexOf("Dishwasher repair"))
        // The done row's button reads View and is expected to be disabled.
        assertFalse(rowView(list) { it.findViewById<TextView>(R.id.btnDisclosure)?.takeIf { b -> b.text == "View" } }!!.isEnabled)
        // Each row keeps its own colour: the done one light, the upcoming ones blue.
        val colours = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.btnDisclosure)?.let { it.text.toString() to
                (row.findViewById<View>(R.id.topBackground)!!.background as GradientDrawable).color!!.defaultColor } }
        // Compares the set of (button text, background colour) pairs, so each row's colour is
        // checked once, whatever the row order.
        assertEquals(setOf("View" to Color.parseColor("#E4F1FF"), "View & Manage" to home.getColor(R.color.puls_blue)), colours.toSet())
        Host.screenshot(home, "H6-appointments-list")
    }

    @Test
    fun `H7 a done appointment shows its header, services, payment and technician`() {
        val details = openDetails(901)
        val shown = texts(details)
        assertTrue(shown.containsAll(listOf("Dishwasher repair", "Tuesday, Nov 05, 2024\n09:00AM - 11:00AM", "Dishwasher",
            "Diagnosis", "Drain pump replacement", "Your assigned technician", "Mike Jones", "4.8", "*************4242")))
        // A done appointment shows the done indicator, and its tip button must be enabled.
        assertTrue(find(details, R.id.doneIndicator) != null)
        assertTrue(find(details, R.id.btnTip)!!.isEnabled)
        val avatar = find(details, R.id.ivAvatar) as ImageView
        // Waits for coil to record a request result on the avatar before its drawable is checked.
        assertTrue(Host.runUntil { avatar.result != null })
        assertNotNull(avatar.drawable)
        // Chat and reschedule must be hidden on a done appointment; find returns null for hidden
        // views.
        assertNull(find(details, R.id.btnChat))
        assertNull(find(details, R.id.btnReschedule))
        Host.screenshot(home, "H7-done-appointment")
        // Tapping the follow-up area must open the details of appointment 903 in place of the
        // current one.
        find(details, R.id.followupContainer)!!.performClick()
        assertTrue(Host.runUntil { (current as? AppointmentDetailsFragment)?.appointment?.id == 903 })
    }

    /**
     * The first service of the first device gets a price_postfix on the backend node before the
     * details open, so the fetched appointment carries it.
     */
    @Test
    fun `H7 an upcoming appointment offers chat and reschedule and no tip`() {
        (seeded(903)["devices"][0]["services"][0] as ObjectNode).put("price_postfix", "/month")
        val details = openDetails(903)
        val shown = texts(details)
        // The label is expected as two lines, the service name and a second line.
        assertTrue(shown.containsAll(listOf("Water heater", "Your assigned technician", "Mike Jones", "Diagnosis\nFirst month's payment")))
        val label = rowView(details) { row -> row.findViewById<TextView>(R.id.tvLabel)?.takeIf { it.text.startsWith("Diagnosis") } } as TextView
        val book = ResourcesCompat.getFont(home, R.font.circular_pro_book)
        // The label must carry exactly one TypefaceSpan, and its typeface must be the book font
        // loaded from resources; single fails on zero or several spans.
        assertEquals(book, (label.text as Spanned).getSpans(0, label.text.length, TypefaceSpan::class.java).single().typeface)
        assertNull(find(details, R.id.btnTip))
        assertTrue(find(details, R.id.btnChat) != null)
        assertTrue(find(details, R.id.btnReschedule) != null)
        Host.screenshot(home, "H7-upcoming-appointment")
    }

    @Test
    fun `H8 send invoice mails the invoice of a paid appointment`() {
        val details = openDetails(901)
        find(details, R.id.sendInvoiceContainer)!!.performClick()
        // The backend's outbox must receive the invoice mail, addressed to the signed-in account
        // and naming the appointment id.
        assertTrue(Host.runUntil { backend.outbox.any { it.to == "jane@example.com" && it.subject == "Invoice for appointment #901" } })
        assertTrue(Host.runUntil { "Invoice sent" in Host.texts(home) })
        Host.screenshot(home, "H8-invoice-sent")
    }

    @Test
    fun `H10 reschedule opens the reschedule page with the token cookie`() {
        val details = openDetails(903)
        find(details, R.id.btnReschedule)!!.performClick()
        val url = "https://consumer.vendor.example/my-services/${uuid(903)}/reschedule"
        assertEquals(url, shadowOf(webView()).lastLoadedUrl)
        // The reschedule page gets the stored access token as a cookie for its URL.
        assertEquals("user_access_token=${SharedPrefsRepository.token}", CookieManager.getInstance().getCookie(url))
    }

    @Test
    fun `H11 the tip button of a done appointment opens the ranking page without the token`() {
        val details = openDetails(901)
        find(details, R.id.btnTip)!!.performClick()
        val url = "https://vendor.example/ranking/?uuid=${uuid(901)}"
        assertEquals(url, shadowOf(webView()).lastLoadedUrl)
        // The ranking page is loaded with no cookie at all for its URL.
        assertNull(CookieManager.getInstance().getCookie(url))
    }

    @Test
    fun `C1 chat loads the chat page with the token cookie and hands a picked image to the page`() {
        val details = openDetails(903)
        find(details, R.id.btnChat)!!.performClick()
        val web = webView()
        val url = "https://book.company.example/conversation-chat?uuid=${uuid(903)}&is_app_mode=1"
        assertTrue(Host.runUntil { shadowOf(web).lastLoadedUrl == url })
        assertEquals("user_access_token=${SharedPrefsRepository.token}", CookieManager.getInstance().getCookie(url))
        // The page-finished callback is invoked by hand, since the shadow web view loads nothing;
        // after it the status bar colour must change.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(Color.parseColor("#5A99D3"), home.window.statusBarColor)
        Host.screenshot(home, "C1-chat")

        var picked: Array<Uri>? = null
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { picked = it }, null)
        // Opening the file chooser must start a chooser intent for a result.
        val chooser = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val image = Uri.parse("content://com.example.photos/images/7")
        // Registers content for the image URI so the app can read it through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(image, "png-bytes".byteInputStream())
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        Host.run(100)
        // The callback must receive one URI whose path is a local file holding the same bytes as
        // the picked image.
        assertEquals("png-bytes", File(picked!!.single().path!!).readText())

        // A cancelled chooser answers the page with no file.
        var answered = false
        // The callback records whether it was called with null.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { answered = it == null }, null)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Host.run(100)
        assertTrue(answered)
    }

    /**
     * Returns the backend's own JSON node for the appointment, not a copy, so puts on it change
     * later fetches and parses.
     */
    private fun seeded(id: Int) = backend.accounts["jane@example.com"]!!.appointments.first { it["id"].asInt() == id }
    /**
     * Maps the seeded JSON to an AppointmentResponse with the app's Jackson mapper, then to the
     * domain Appointment, bypassing network and UI.
     */
    private fun parsed(id: Int) = Appointment.from(BaseAPI.jacksonObjectMapper.treeToValue(seeded(id), AppointmentResponse::class.java))

    @Test
    fun `status rules decide done, the technician row and chat`() {
        val useCase = AppointmentsUseCase()
        val base = parsed(903)
        // Status 19 lies outside every range below, so it checks that an unknown status counts as
        // none of them.
        for (id in listOf(1, 2, 3, 4, 5, 6, 7, 8, 19)) {
            val a = base.copy(status = AppointmentStatus(id, ""))
            // Only status 7 counts as done; for example, 6 shows the technician but is not done.
            assertEquals("$id", id == 7, a.isDone)
            // The technician row shows for statuses 3 to 7, and chat is allowed only for 3 to 5.
            assertEquals("$id", id in 3..7, useCase.shouldShowTechnicianDetails(a))
            assertEquals("$id", id in 3..5, CustomerChatUseCase().appointmentSupportsCustomerChat(a))
        }
        // A null status is not done.
        assertFalse(base.copy(status = null).isDone)
        val lead = base.technicians!!.single()
        // A technician with role 2 alone does not bring up the technician row.
        val helper = lead.copy(id = 2, roleId = 2)
        assertFalse(useCase.shouldShowTechnicianDetails(base.copy(technicians = listOf(helper))))
        // leadTechnician is expected to be the lead even when it is not first in the list.
        assertEquals(lead, base.copy(technicians = listOf(helper, lead)).leadTechnician)
    }

    @Test
    fun `dates start at the minute of start_time, end after the duration and group under their year`() {
        // start_time is read as minutes after midnight: 810 minutes is 13:30, and a duration of
        // 150 minutes ends at 16:00 the same day.
        seeded(903).put("date", "2025-12-31T00:00:00").put("start_time", 810).put("time_duration", 150)
        val late = parsed(903)
        assertEquals(LocalDateTime.of(2025, 12, 31, 13, 30), late.startDate)
        assertEquals(LocalDateTime.of(2025, 12, 31, 16, 0), late.endDate)
        val early = parsed(901)
        // next is one month before late, so both fall in 2025, while early is in 2024.
        val next = late.copy(id = 904, startDate = late.startDate.minusMonths(1))
        val adapter = AppointmentsListAdapter {}
        adapter.appointments = listOf(late, early, next)
        // The adapter is given late, early, next, yet lists 2025 first with late then next, then
        // 2024 with early.
        assertEquals(listOf(HeaderListItem(2025), AppointmentListItem(late), AppointmentListItem(next), HeaderListItem(2024),
            AppointmentListItem(early)), adapter.listItems)
    }

    @Test
    fun `an appointment with no technician and no devices opens without the technician row`() {
        // putArray replaces the field with an empty array, so the appointment has no technicians
        // and no devices.
        seeded(903).putArray("technicians")
        seeded(903).putArray("devices")
        val details = openDetails(903)
        val shown = texts(details)
        assertFalse("Your assigned technician" in shown)
        // With no devices, the total is expected to read $0, and the page must still open with its
        // other sections.
        assertTrue(shown.containsAll(listOf("Service details", "\$0", "Reschedule")))
        assertTrue(shown.any { it.contains("Jane Doe") })
    }

    @Test
    fun `with no appointments the empty view's button opens booking`() {
        openList("alex@example.com")
        // This account has no appointments, so openList returns on the empty view and its book
        // button is used.
        current!!.requireView().findViewById<View>(R.id.btnBookServiceEmptyView)!!.performClick()
        // Only the booking URL's start is checked, since an account id follows it.
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith("https://book.company.example/book-a-service?existing_account_id="))
    }
}
