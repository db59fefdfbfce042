/*
 * Passes chain cleaning to X509TrustManagerExtensions, which validates the server chain for a
 * hostname and returns the chain it verified. Equality and hashing use the identity of the wrapped
 * trust manager, so two cleaners built around the same instance compare equal whatever their
 * extensions objects are.
 */
package net.ralmero.adapters

import certs.ChainCleaner
import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Cleans a server certificate chain by checking it with the platform trust manager extensions.
 */
class TrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions,
) : ChainCleaner(2) {
    override fun clean(hostname: String, chain: List<Certificate?>): List<Certificate> =
        try {
            @Suppress("UNCHECKED_CAST")
            trustManagerExtensions.checkServerTrusted((chain as List<X509Certificate>).toTypedArray(), "RSA", hostname)
        } catch (ce: CertificateException) {
            // Failures become SSLPeerUnverifiedException, and the original exception is kept as
            // the cause.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }

    override fun equals(other: Any?): Boolean = other is TrustManagerChainCleaner && other.trustManager === this.trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
