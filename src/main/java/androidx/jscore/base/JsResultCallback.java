/*
 * Forwards each delivered value to JsCore.onEvaluateResult after casting it to String.
 */
package androidx.jscore.base;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        JsCore.onEvaluateResult((String) value);
    }
}
