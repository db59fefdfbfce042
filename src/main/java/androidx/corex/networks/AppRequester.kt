package androidx.corex.networks

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * HTTP GET off the main thread; the answer reaches the callback on the main thread.
 */
@Keep
object AppRequester {
    /**
     * A cached pool reuses an idle thread or makes a new one, so a request never waits behind
     * another.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * @param useCache lets the HTTP stack answer from its cache
     * @param tag names the request in failures
     */
    @JvmStatic
    fun doAsync(context: Context, url: String, callback: ResCallback, useCache: Boolean, tag: String) {
        executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.useCaches = useCache
                // 15 seconds each to connect and to read. A timeout reaches the callback through
                // onFailed.
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                try {
                    val code = connection.responseCode
                    // Any status outside 200 to 299 ends in onFailed, with the tag and the code in
                    // the message.
                    if (code !in 200..299) {
                        throw IOException("$tag: HTTP $code")
                    }
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    mainHandler.post { callback.onSuccess(body) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // This also catches a malformed url. Each request posts exactly one of onSuccess
                // or onFailed.
                mainHandler.post { callback.onFailed(e) }
            }
        }
    }
}
