package androidx.corex.networks

import androidx.annotation.Keep

/**
 * AppRequester calls exactly one of these per request, always on the main thread.
 */
@Keep
interface ResCallback {
    fun onSuccess(responseData: String)

    fun onFailed(ex: Exception)
}
