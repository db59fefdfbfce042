/*
 * Applies session tickets and ALPN protocols to Conscrypt sockets and reads back the negotiated
 * protocol, with support decided by Http2Flags2. Sockets that Conscrypt does not recognise are
 * skipped when configuring and give null when queried.
 */
package net.ralmero.adapters

import app.net.ssl.Http2Flags2
import protocols.ProtocolUtils
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Socket adapter for Conscrypt (org.conscrypt) sockets. */
class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun isSupported(): Boolean = Http2Flags2.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (!matchesSocket(sslSocket)) return null
        return Conscrypt.getApplicationProtocol(sslSocket)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            // Session tickets are switched on together with ALPN each time a matching socket is
            // configured.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, ProtocolUtils.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        /**
         * The shared instance is a PlatformSocketAdapter rather than this class.
         */
        @JvmField
        val instance = PlatformSocketAdapter()
    }
}
