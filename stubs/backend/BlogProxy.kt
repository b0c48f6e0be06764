// Stand-in for the blog feed's host: answers CONNECT company.example:443 over TLS and serves the blog feed.
package com.bridelor.stubs.backend

import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class BlogProxy(private val feed: ByteArray, private val keystore: File, private val password: CharArray) {
    private val host = "company.example"
    // Made at the first connection, from the providers installed by then (Conscrypt under Robolectric).
    private val ssl by lazy { SSLContext.getInstance("TLS").apply {
        val keys = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, password) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        init(kmf.keyManagers, null, null)
    } }
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int = socket.localPort

    init {
        thread(isDaemon = true, name = "blog-proxy") {
            while (!socket.isClosed) {
                val s = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(s) }.onFailure { it.printStackTrace() }; s.close() }
            }
        }
    }

    fun close() = socket.close()

    private fun serve(s: Socket) {
        // Only a CONNECT to company.example:443 gets a tunnel. Any other request, including a
        // CONNECT to another host, gets an empty 502 and the socket closes, whereas a standard
        // HTTP proxy opens a tunnel to whichever host the CONNECT names.
        if (!head(s.getInputStream()).startsWith("CONNECT $host:443 ")) {
            s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        s.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        (ssl.socketFactory.createSocket(s, host, 443, true) as SSLSocket).use { tls ->
            tls.useClientMode = false
            val found = head(tls.inputStream).startsWith("GET /blog-posts/json ")
            val body = if (found) feed else "{}".toByteArray()
            tls.outputStream.apply {
                write(("HTTP/1.1 ${if (found) "200 OK" else "404 Not Found"}\r\nContent-Type: application/json\r\n" +
                    "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
                write(body); flush()
            }
        }
    }

    private fun head(input: InputStream): String {
        val text = StringBuilder()
        while (!text.endsWith("\r\n\r\n")) text.append(input.read().takeIf { it >= 0 }?.toChar() ?: break)
        return text.toString()
    }
}
