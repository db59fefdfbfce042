package androidx.corex

import android.content.Context
import android.os.Looper
import androidx.corex.crypt.CryptManager
import androidx.corex.media.SoundManager
import androidx.corex.networks.AppRequester
import androidx.corex.networks.ResCallback
import androidx.corex.utils.PrefsUtils
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CorexUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun cryptManagerRoundTripsTextAndGivesEmptyForAnythingElse() {
        val crypt = CryptManager.get()
        // Holds braces, brackets and non-ASCII characters, so the round trip covers UTF-8 and the
        // "{package}(^.^)[d]" shape the config server signs.
        val text = "{com.example}(^.^)[1700000000000] é✓"
        val encoded = crypt.encrypt(text)
        assertTrue(crypt.isBase64(encoded))
        assertEquals(text, crypt.decrypt(encoded))
        assertEquals(text, crypt.decrypt(encoded, false))
        // The second argument must be false to read what encrypt wrote; true gives empty.
        assertEquals("", crypt.decrypt(encoded, true))
        assertEquals("", crypt.decrypt("not base64!"))
        // Five characters cannot be a whole Base64 text, whose length is a multiple of four.
        assertEquals("", crypt.decrypt("abcde"))
        // Base64, but of bytes that are not UTF-8 text.
        assertEquals("", crypt.decrypt(android.util.Base64.encodeToString(byteArrayOf(-1, -2, -3), 2)))
    }

    @Test
    fun appRequesterAnswersOnTheMainThreadWithBodyOrFailure() {
        // Port 0 lets the system pick a free port on the loopback address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val ok = exchange.requestURI.path == "/ok"
            val body = "hello".toByteArray()
            // Both paths send "hello"; only the status differs, so a failure can come only from
            // the 500.
            exchange.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertEquals("success:hello:main", request("$base/ok"))
            assertTrue(request("$base/fail").startsWith("failed:"))
        } finally {
            server.stop(0)
        }
    }

    private fun request(url: String): String {
        var result: String? = null
        AppRequester.doAsync(context, url, object : ResCallback {
            override fun onSuccess(responseData: String) {
                result = "success:$responseData:" + if (Looper.myLooper() == Looper.getMainLooper()) "main" else "other"
            }

            override fun onFailed(ex: Exception) {
                result = "failed:${ex.message}"
            }
        }, false, tag = "TEST")
        // Callbacks posted to the main looper run only when it is idled here. After 10 s the
        // result is "timeout" rather than a hung test.
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result ?: "timeout"
    }

    @Test
    fun soundManagerPlaysASoundOnceItHasLoaded() {
        val sounds = SoundManager.get()
        sounds.initialize(context)
        val pool = shadowOf(sounds.soundPool)
        sounds.playSound(androidx.activity.R.raw.bubble_click, false)
        // Not played yet, because the pool has not reported the sound loaded.
        assertFalse(pool.wasResourcePlayed(androidx.activity.R.raw.bubble_click))
        pool.notifyResourceLoaded(androidx.activity.R.raw.bubble_click, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pool.wasResourcePlayed(androidx.activity.R.raw.bubble_click))
    }

    @Test
    fun prefsUtilsKeepsValuesForAFreshRead() {
        PrefsUtils.initialize(context)
        PrefsUtils.putString("s", "text")
        PrefsUtils.putLong("l", 42L)
        PrefsUtils.putBoolean("b", true)
        PrefsUtils.putInt("i", 7)
        // Initialising again before reading shows the values come back from storage.
        PrefsUtils.initialize(context)
        assertEquals("text", PrefsUtils.getString("s", ""))
        assertEquals(42L, PrefsUtils.getLong("l", 0L))
        assertTrue(PrefsUtils.getBoolean("b", false))
        // Read straight from the "app_prefs" file, to show that PrefsUtils writes there.
        assertEquals(7, context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getInt("i", 0))
        assertEquals("fallback", PrefsUtils.getString("missing", "fallback"))
    }
}
