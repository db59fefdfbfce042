package androidx.corex.crypt

import android.util.Base64
import androidx.annotation.Keep
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/**
 * The text encoding of the ad-config protocol: UTF-8 text as Base64. decrypt gives "" for anything
 * that is not Base64 of UTF-8 text.
 */
@Keep
class CryptManager private constructor() {

    companion object {
        private val instance = CryptManager()
        /**
         * Accepts padded Base64 only. The length must be a multiple of 4 and '=' may appear only
         * at the end, so "YWI=" matches but "YWI" does not. Whitespace, '-' and '_' never match.
         */
        private val BASE64 = Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$")

        @JvmStatic
        fun get(): CryptManager = instance
    }

    /**
     * NO_WRAP keeps the output on one line, so encrypt's output passes isBase64.
     */
    fun encrypt(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decrypt(text: String): String {
        if (!isBase64(text)) {
            return ""
        }
        return try {
            // REPORT makes bad UTF-8 throw instead of becoming U+FFFD, so such input gives "".
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(Base64.decode(text, Base64.NO_WRAP)))
                .toString()
        } catch (e: CharacterCodingException) {
            ""
        }
    }

    // With isBaseCode62 set the text is in another encoding, which this manager does not read.
    fun decrypt(text: String, isBaseCode62: Boolean): String = if (isBaseCode62) "" else decrypt(text)

    /**
     * Empty text is rejected first, because the pattern alone would match it.
     */
    fun isBase64(text: String): Boolean = text.isNotEmpty() && BASE64.matches(text)
}
