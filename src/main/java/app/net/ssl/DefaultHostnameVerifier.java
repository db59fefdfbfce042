/*
 * Conscrypt hostname verifier that ignores the passed certificate array and delegates the hostname
 * and session to the platform's default HttpsURLConnection verifier.
 */
package app.net.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * Shared singleton, since the class holds no state.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

  /**
   * The platform's default verifier decides, from the session's peer certificates.
   */
  @Override
  public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
