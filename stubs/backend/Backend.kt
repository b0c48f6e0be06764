// Stand-in for the app's REST backend: a small working server over in-memory state seeded from seed.json.
package com.bridelor.stubs.backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.random.Random

class Account(
    val id: Int, val first_name: String, val last_name: String, val email: String, val phone: String,
    val referral_code: String?, val referral_credits: Float, var freemium_eligibility: Boolean,
    var membership: JsonNode?, val appointments: MutableList<ObjectNode>, var preferences: JsonNode,
    val notifications: MutableList<Map<String, Any?>>
) {
    var pushToken: String? = null
}

data class Mail(val to: String, val subject: String, val body: String)
data class Invoice(val email: String, val appointmentId: Int)

class Backend private constructor(port: Int) {
    private class Pending(val uuid: String, val email: String, var signUp: JsonNode?) {
        var code = ""; var expires = 0L; var used = false
    }
    private class Session(val accountId: Int, var expires: Long)

    private val mapper = jacksonObjectMapper()
    private val seed = mapper.readTree(File(System.getProperty("backend.seed", "stubs/backend/seed.json")))
    private val outboxFile = File(System.getProperty("backend.outbox", "target/outbox.txt"))
    private val pendings = HashMap<String, Pending>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshKeys = ConcurrentHashMap<String, Int>()
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val proxy: BlogProxy?

    val accounts: MutableMap<String, Account> = ConcurrentHashMap()
    val outbox = CopyOnWriteArrayList<Mail>()
    val invoices = CopyOnWriteArrayList<Invoice>()
    var mandatoryVersion: String = seed["configuration"]["mandatory_version"].asText()
    var marketing: JsonNode = seed["marketing"]
    var tokenTtlMillis = 3_600_000L
    /** While true, every request fails with 503, as it would with the server or the network down. */
    var unavailable = false
    var log = false
    val url: String
    val proxyPort: Int

    init {
        reset()
        server.createContext("/") { handle(it) }
        server.executor = executor
        server.start()
        url = "http://127.0.0.1:${server.address.port}/"
        val keystore = File(System.getProperty("backend.tls.keystore", "target/tls/blog-host.p12"))
        proxy = if (keystore.isFile) BlogProxy(mapper.writeValueAsBytes(seed["blog"]), keystore,
            System.getProperty("backend.tls.password", "changeit").toCharArray()) else null
        proxyPort = proxy?.port ?: 0
    }

    companion object {
        fun start(port: Int = 0): Backend = Backend(port)
        private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        private const val CODE_TTL = 600_000L
    }

    /**
     * Back to the seed data: accounts, codes, mail and invoices. Issued tokens stay valid, so a request still on its way
     * from before answers as it would have.
     */
    @Synchronized
    fun reset() {
        accounts.clear(); pendings.clear(); outbox.clear(); invoices.clear()
        seed["accounts"].forEach { val a = account(it); accounts[a.email] = a }
        mandatoryVersion = seed["configuration"]["mandatory_version"].asText()
        marketing = seed["marketing"]
        unavailable = false
    }

    fun stop() {
        server.stop(0); proxy?.close(); executor.shutdownNow()
    }

    fun lastCodeFor(email: String): String? = outbox.lastOrNull { it.to == email.lowercase() && it.subject.startsWith("Your verification code") }
        ?.subject?.takeLast(6)

    fun expireTokens() = sessions.values.forEach { it.expires = 0 }

    /** Issues an access token and a refresh key for [email], as a successful sign-in would. */
    @Synchronized fun signIn(email: String): Pair<String, String> = issue(accounts.getValue(email)).let { it["token"]!! to it["refresh_key"]!! }

    private fun account(n: JsonNode): Account {
        val appointments = n["appointments"]?.deepCopy<JsonNode>()?.map { a ->
            (a as ObjectNode).also { a.remove("days_from_today")?.let { d -> a.put("date", LocalDate.now().plusDays(d.asLong()).atStartOfDay().format(DATE)) } }
        } ?: listOf()
        val notifications = n["notifications"]?.let { s ->
            val newest = LocalDateTime.parse(s["newest"].asText(), DATE)
            val messages = s["messages"]
            (0 until s["count"].asInt()).map { i ->
                val m = messages[i % messages.size()]
                val number = s["count"].asInt() - i
                linkedMapOf("account_id" to n["id"].asInt(), "created" to newest.minusHours(i * s["hours_apart"].asLong()).format(DATE),
                    "is_read" to (i % 3 != 0), "message" to "${m[1].asText()} (#$number)", "message_id" to "m-${n["id"].asInt()}-$number",
                    "message_type" to m[0].asText(), "platform" to "android", "protocol" to "push")
            }
        } ?: listOf()
        return Account(n["id"].asInt(), n["first_name"].asText(), n["last_name"].asText(), n["email"].asText(), n["phone"].asText(),
            n["referral_code"]?.asText(), n["referral_credits"]?.floatValue() ?: 0f, n["freemium_eligibility"]?.asBoolean() ?: false,
            n["membership"]?.takeUnless { it.isNull }, CopyOnWriteArrayList(appointments), n["preferences"] ?: seed["default_preferences"],
            CopyOnWriteArrayList(notifications))
    }

    private fun handle(ex: HttpExchange) {
        val (code, body) = if (unavailable) 503 to fail("Service unavailable") else try {
            synchronized(this) { route(ex.requestMethod, ex.requestURI.path.trimEnd('/'), ex) }
        } catch (e: Exception) {
            400 to fail(e.message ?: e.toString())
        }
        if (log) println("${ex.requestMethod} ${ex.requestURI} -> $code")
        val bytes = mapper.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: Any?, message: String = "") = mapOf("is_succeeded" to true, "message" to message, "data" to data)
    private fun fail(message: String, data: Any? = null) = mapOf("is_succeeded" to false, "message" to message, "data" to data).filterValues { it != null }
    private fun body(ex: HttpExchange): JsonNode = mapper.readTree(ex.requestBody.readBytes())

    private fun route(m: String, p: String, ex: HttpExchange): Pair<Int, Any?> {
        val segments = p.split('/').drop(1)
        return when {
            m == "GET" && segments.size == 3 && segments[0] == "configuration" -> 200 to ok(mapOf("mandatory_version" to mandatoryVersion,
                "is_mandatory" to true, "whats_new" to null, "site_key" to seed["configuration"]["site_key"].asText()))
            m == "POST" && p == "/verification-code" -> signInCode(body(ex))
            m == "POST" && p == "/sign-up-code" -> signUpCode(body(ex))
            m == "POST" && p == "/verify" -> verify(body(ex), false)
            m == "POST" && p == "/sign-up-verify" -> verify(body(ex), true)
            m == "POST" && p == "/refresh-token" -> refresh(body(ex))
            else -> {
                val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val session = token?.let { sessions[it] }?.takeIf { it.expires > System.currentTimeMillis() }
                val account = accounts.values.firstOrNull { it.id == session?.accountId } ?: return 401 to fail("Unauthorized")
                authorised(m, segments, account, ex)
            }
        }
    }

    private fun authorised(m: String, s: List<String>, a: Account, ex: HttpExchange): Pair<Int, Any?> {
        fun appointment(id: String) = a.appointments.firstOrNull { it["id"].asText() == id }
        val path = s.joinToString("/")
        return when {
            m == "GET" && path == "account" -> 200 to ok(mapOf("account" to mapOf("id" to a.id, "first_name" to a.first_name,
                "last_name" to a.last_name, "email" to a.email, "phone" to a.phone, "membership" to a.membership, "referral_code" to a.referral_code,
                "referral_credits" to a.referral_credits, "freemium_eligibility" to a.freemium_eligibility)))
            m == "GET" && path == "home" -> 200 to ok(mapOf("appointments" to a.appointments.filter { it["status"]["id"].asInt() != 7 }.map {
                it.deepCopy().retain("id", "uuid", "status", "date", "vertical_title", "start_time", "time_duration", "devices") }))
            m == "GET" && path == "marketing-content" -> 200 to ok(marketing)
            m == "GET" && path == "funnels" -> 200 to ok(seed["funnels"])
            m == "POST" && path == "subscription-free" -> when {
                body(ex)["plan_id"]?.asInt() != 16 -> 400 to fail("Unknown plan")
                !a.freemium_eligibility -> 409 to fail("This account cannot join the free plan")
                else -> {
                    a.membership = seed["free_membership"].deepCopy(); a.freemium_eligibility = false
                    200 to ok(null, "Welcome to the Club")
                }
            }
            m == "GET" && path == "appointments" -> 200 to ok(a.appointments)
            m == "GET" && s.size == 2 && s[0] == "appointment" -> appointment(s[1])?.let { 200 to ok(it) } ?: (404 to fail("Appointment not found"))
            m == "GET" && s.size == 3 && path.startsWith("appointment/technician-location/") -> {
                val techs = appointment(s[2])?.get("technicians")?.toList().orEmpty()
                val lead = techs.firstOrNull { it["role_id"]?.asInt() == 1 } ?: techs.firstOrNull()
                lead?.let { 200 to ok(it) } ?: (404 to fail("No technician for this appointment"))
            }
            m == "POST" && path == "appointment/send-invoice" -> {
                val ap = appointment(body(ex)["appointment_id"]?.asText() ?: "") ?: return 404 to fail("Appointment not found")
                if (ap["payment"]?.get("is_paid")?.asBoolean() != true) return 200 to fail("This appointment is not paid yet")
                invoices += Invoice(a.email, ap["id"].asInt())
                mail(a.email, "Invoice for appointment #${ap["id"]}", "Dear ${a.first_name},\nthank you for your payment of $${ap["payment"]["amount"]} " +
                    "(card ${ap["payment"]["card_type"]?.asText()} ending ${ap["payment"]["last_digits"]?.asText()}).\n" +
                    (ap.path("devices").flatMap { it.path("services") } + ap.path("services").toList()).joinToString("\n") { "  ${it["title"].asText()}: $${it["price"]}" })
                200 to ok(null, "Invoice sent")
            }
            m == "GET" && path == "notification" -> {
                val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val offset = q["offset"]?.toIntOrNull() ?: 0
                val limit = q["limit"]?.toIntOrNull() ?: 10
                200 to ok(mapOf("notifications" to a.notifications.drop(offset).take(limit)))
            }
            m == "GET" && path == "notification/count-unread" ->
                200 to ok(mapOf("notifications_count" to a.notifications.count { it["is_read"] != true }))
            m == "GET" && path == "notification/preferences" -> 200 to ok(mapOf("preferences" to a.preferences))
            m == "PUT" && path == "notification/preferences" -> {
                a.preferences = body(ex)["preferences"]?.takeIf { it.isArray } ?: return 400 to fail("preferences missing")
                200 to ok(null, "Preferences saved")
            }
            m == "POST" && path == "notification/register" -> {
                a.pushToken = body(ex)["token"]?.takeUnless { it.isNull }?.asText()
                200 to ok(null)
            }
            else -> 404 to fail("Not found")
        }
    }

    private fun signInCode(b: JsonNode): Pair<Int, Any?> {
        val email = b["email"]?.asText().orEmpty().trim().lowercase()
        if (email !in accounts) return 200 to fail("No account found for this email", mapOf("email" to email, "uuid" to ""))
        return 200 to ok(mapOf("email" to email, "uuid" to sendCode(email, null).uuid), "Verification code sent")
    }

    private fun signUpCode(b: JsonNode): Pair<Int, Any?> {
        val n = b["account"]
        val email = n?.get("email")?.asText().orEmpty().trim().lowercase()
        val error = when {
            n == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> "Please enter a valid email address"
            n["first_name"]?.asText().isNullOrBlank() || n["last_name"]?.asText().isNullOrBlank() -> "First and last name are required"
            !Regex("\\d{10}").matches(n["phone"]?.asText().orEmpty()) -> "Phone number must have 10 digits"
            email in accounts -> "An account with this email already exists"
            else -> null
        }
        if (error != null) return 200 to fail(error, mapOf("email" to email, "uuid" to ""))
        return 200 to ok(mapOf("email" to email, "uuid" to sendCode(email, n).uuid), "Verification code sent")
    }

    private fun sendCode(email: String, signUp: JsonNode?): Pending {
        val p = pendings.values.firstOrNull { it.email == email && !it.used && (it.signUp != null) == (signUp != null) }
            ?: Pending(UUID.randomUUID().toString(), email, signUp).also { pendings[it.uuid] = it }
        p.signUp = signUp
        p.code = "%06d".format(Random.nextInt(1_000_000))
        p.expires = System.currentTimeMillis() + CODE_TTL
        mail(email, "Your verification code: ${p.code}", "Enter ${p.code} in the app to continue. The code expires in 10 minutes.")
        return p
    }

    private fun verify(b: JsonNode, signUp: Boolean): Pair<Int, Any?> {
        val email = b["email"]?.asText().orEmpty().trim().lowercase()
        val p = pendings[b["uuid"]?.asText()]
        val error = when {
            p == null || p.email != email || (p.signUp != null) != signUp -> "this verification request is not valid"
            p.used -> "this code was already used"
            System.currentTimeMillis() > p.expires -> "this code has expired"
            p.code != b["code"]?.asText() -> "the code is incorrect"
            signUp && email in accounts -> "an account with this email already exists"
            else -> null
        }
        if (error != null) return 200 to fail(error, mapOf("token" to "", "refresh_key" to ""))
        p!!.used = true
        if (signUp) {
            val n = p.signUp!!
            val id = (accounts.values.maxOfOrNull { it.id } ?: 100) + 1
            accounts[email] = Account(id, n["first_name"].asText().trim(), n["last_name"].asText().trim(), email, n["phone"].asText(),
                n["first_name"].asText().trim().uppercase() + id, 0f, true, null, CopyOnWriteArrayList(), seed["default_preferences"].deepCopy(),
                CopyOnWriteArrayList())
        }
        return 200 to ok(issue(accounts.getValue(email)), "Verified")
    }

    private fun refresh(b: JsonNode): Pair<Int, Any?> {
        val a = accounts[b["email"]?.asText().orEmpty().lowercase()]
        if (a == null || refreshKeys[b["refresh_key"]?.asText().orEmpty()] != a.id) return 401 to fail("Invalid refresh key")
        return 200 to ok(issue(a))
    }

    private fun issue(a: Account): Map<String, String> {
        val token = "at-" + UUID.randomUUID()
        val key = "rk-" + UUID.randomUUID()
        sessions[token] = Session(a.id, System.currentTimeMillis() + tokenTtlMillis)
        refreshKeys[key] = a.id
        return mapOf("token" to token, "refresh_key" to key)
    }

    private fun mail(to: String, subject: String, body: String) {
        outbox += Mail(to, subject, body)
        outboxFile.absoluteFile.parentFile.mkdirs()
        outboxFile.appendText("=== ${LocalDateTime.now().format(DATE)}\nTo: $to\nSubject: $subject\n\n$body\n\n")
    }
}

fun main(args: Array<String>) {
    val backend = Backend.start(args.firstOrNull()?.toInt() ?: 8089)
    backend.log = true
    println("Backend at ${backend.url} (blog proxy port ${backend.proxyPort}, outbox ${System.getProperty("backend.outbox", "target/outbox.txt")})")
    Thread.currentThread().join()
}
