package app.net.ssl;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * One shared instance; the class holds no state of its own.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
