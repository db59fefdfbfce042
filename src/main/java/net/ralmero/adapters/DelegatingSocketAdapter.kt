/*
 * Defers to an adapter that the SocketMatcher builds lazily from the first socket it accepts. Both
 * protocol calls go through findDelegate, so until a socket matches they do nothing and return
 * null.
 */
package net.ralmero.adapters

import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(val matcher: SocketMatcher) : SocketAdapter {
    var delegate: SocketAdapter? = null

    // The delegate is created once, the first time the matcher accepts a socket.
    @Synchronized
    fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Once created, the delegate is reused for every later socket, including ones the matcher
        // rejects.
        if (delegate == null && matcher.matchesSocket(sslSocket)) {
            delegate = matcher.create(sslSocket)
        }

        return delegate
    }

    /**
     * Reports support unconditionally, because the real checks happen per socket through the
     * matcher.
     */
    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = matcher.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }
}
