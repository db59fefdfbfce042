package androidx.jscore.base;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        JsCore.onEvaluateResult((String) obj);
    }
}
