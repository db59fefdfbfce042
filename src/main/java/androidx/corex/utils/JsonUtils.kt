package androidx.corex.utils

import androidx.annotation.Keep
import com.google.gson.JsonParser

@Keep
object JsonUtils {
    // True when the text parses as JSON.
    @JvmStatic
    fun isValid(json: String): Boolean = try {
        // Gson's parseString is lenient, so some text that is not strict JSON also counts as
        // valid.
        JsonParser.parseString(json)
        true
    } catch (e: Exception) {
        false
    }
}
