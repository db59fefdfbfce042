package androidx.corex.base

import androidx.annotation.Keep

/**
 * baseUrl is a mutable field, so an assignment at run time changes where later requests go.
 */
@Keep
object BaseConstants {
    /**
     * The ad-config server. A setting: the system property "corex.baseUrl" points it elsewhere, as
     * runs and tests on this machine do.
     */
    @JvmField
    var baseUrl: String = System.getProperty("corex.baseUrl") ?: "https://config.example"
}
