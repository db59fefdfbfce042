/*
 * Turns the raw body of a config request into an AdConfigModel and hands it to a ConfigCallback.
 * The body is decrypted, checked as JSON and parsed with Gson, and then the still-encrypted body
 * is saved to preferences before onSuccess is called. Transport errors, an empty body, empty or
 * invalid decrypted content and thrown exceptions all reach the callback through onFailed.
 */
package app.ads.config

import models.AdConfigModel
import androidx.corex.crypt.CryptManager
import androidx.corex.networks.ResCallback
import androidx.corex.utils.JsonUtils
import androidx.corex.utils.PrefsUtils
import com.base.AdConstants
import com.google.gson.Gson
import com.synovan.ads.config.ConfigCallback

class ConfigResponseHandler(val callback: ConfigCallback): ResCallback
{
    override fun onFailed(ex: Exception) {
        callback.onFailed(ex)
    }

    override fun onSuccess(responseData: String) {
        if (responseData.isNotEmpty()) {
            try {
                val content = CryptManager.get().decrypt(responseData)
                if (content.isNotEmpty() && JsonUtils.isValid(content)) {
                    val config = Gson().fromJson(content, AdConfigModel::class.java)
                    PrefsUtils.putBoolean(AdConstants.PREF_CONFIG_CONTENT_IS_BASE_CODE_62, true)
                    // The response is stored as received, before decryption, next to the boolean
                    // flag set just above.
                    PrefsUtils.putString(AdConstants.PREF_CONFIG_CONTENT, responseData)
                    callback.onSuccess(config)
                } else {
                    callback.onFailed(Exception("Response Data Error"))
                }
            } catch (ex: Exception) {
                // Exceptions from decryption, Gson parsing, the preference writes or
                // callback.onSuccess all end here, and the original exception is not passed on.
                callback.onFailed(Exception("Response Data Error"))
            }
        } else {
            callback.onFailed(Exception("Response Empty"))
        }
    }
}
