/*
 * Sets and reads ALPN protocols on sockets that the platform SSLSockets API accepts, on Android
 * API 29 and newer. Configuration first prepares the socket through SocketSetup and then writes
 * the protocol names back through the socket's SSLParameters.
 */
package net.ralmero.adapters

import android.net.ssl.SSLSockets
import android.os.Build
import app.net.ssl.SocketSetup
import protocols.ProtocolUtils
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Negotiates ALPN through the platform SSLSockets API on Android 10+ (API 29+).
 */
class Android10SocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun isSupported(): Boolean {
        return ProtocolUtils.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    // This is the standard API for Android 10 and newer

    @Throws(IOException::class)
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SocketSetup.prepare(sslSocket)
            // The getter returns a copy, so the change only takes effect once it is assigned back
            // below.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = ProtocolUtils.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // A platform IllegalArgumentException is rethrown as IOException, so callers see the
            // declared exception type.
            throw IOException("Android internal error", iae)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol

        // An empty string means no protocol was negotiated and becomes null, while a null from the
        // socket passes through.
        return if (protocol == "") null else protocol
    }
}
