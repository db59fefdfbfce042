package androidx.corex.utils

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

@Keep
object NotifyUtils {
    // Broadcasts the action inside the app; receivers get it on the main thread.
    @JvmStatic
    fun sendNotify(context: Context, action: String) {
        // Delivery is asynchronous and reaches only receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }
}
