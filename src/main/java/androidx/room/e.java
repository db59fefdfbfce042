package androidx.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.applovin.impl.a1_2;
import com.applovin.impl.d5;
import com.applovin.impl.g4;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.q0_2;
import com.applovin.impl.q4;
import com.applovin.impl.r1_2;
import com.applovin.impl.r4;
import com.applovin.impl.s3;
import com.applovin.impl.sdk.k;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.u0_2;
import com.applovin.impl.x6;
import com.applovin.impl.y1_2;
import com.applovin.impl.y7;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import future.WorkFuture;
import handler.IntentHandler;
import query.QueryArguments;

import java.util.List;
import java.util.concurrent.Executor;

/** Runs one of the deferred calls on {@code b} with the arguments {@code c} and {@code d}, selected by {@code a}. */
public final class e implements Runnable {
    /**
     * First argument. It is cast in run() to the type that the selected case expects.
     */
    public final Object c;
    /**
     * Second argument. It is cast the same way as c.
     */
    public final Object d;
    /**
     * Receiver or first parameter of the selected call. Cases 16 and 18 pass it as a k, and the
     * default case as an IntentHandler.
     */
    public final Object b;
    /**
     * 0 to 20 pick a fixed call. Every other value reaches the default case.
     */
    public final int a;

    @Override
    public final void run() {
        // The casts are checked only here, not in the constructor. A wrong pairing of index and
        // objects throws ClassCastException when run() executes.
        switch (this.a) {
            case 0:
                // Here d must be an Object[] and c a String; a null in either is passed through
                // unchecked.
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 1:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.b, (String) this.c, (QueryArguments) this.d);
                return;
            case 2:
                Processor.c((Processor) this.b, (WorkFuture) this.c, (WorkerWrapper) this.d);
                return;
            case 3:
                WorkLauncherImpl.a((WorkLauncherImpl) this.b, (StartStopToken) this.c, (WorkerParameters.RuntimeExtras) this.d);
                return;
            case 4:
                a1_2.c((a1_2) this.b, (com.applovin.impl.sdk.ad.b_2) this.c, (CustomTabsSession) this.d);
                return;
            case 5:
                a1_2.a((a1_2) this.b, (List) this.c, (CustomTabsSession) this.d);
                return;
            case 6:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.b, (String) this.c, (String) this.d);
                return;
            case 7:
                d5.e((d5) this.b, (r4) this.c, (q4.a_2) this.d);
                return;
            case 8:
                g4.a((g4) this.b, (Executor) this.c, (g4.b_2) this.d);
                return;
            case 9:
                l2_2.B((MaxAdReviewListener) this.b, (String) this.c, (MaxAd) this.d);
                return;
            case 10:
                MaxAdViewImpl.m((MaxAdViewImpl) this.b, (com.applovin.impl.mediation.ads.a_2.a_3) this.c, (com.applovin.impl.h) this.d);
                return;
            case 11:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.b, (String) this.c, (MaxError) this.d);
                return;
            case 12:
                r1_2.o((r1_2) this.b, (com.applovin.impl.b_2) this.c, (g4) this.d);
                return;
            case 13:
                s3.d((s3) this.b, (String) this.c, (Runnable) this.d);
                return;
            case 14:
                s3.g((s3) this.b, (View) this.c, (List) this.d);
                return;
            case 15:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.b, (com.applovin.impl.sdk.network.d_2) this.c, (AppLovinPostbackListener) this.d);
                return;
            case 16:
                // This static helper gets a k as its first argument, not an instance of its own
                // class.
                ImageViewUtils.g((k) this.b, (Bitmap) this.c, (ImageView) this.d);
                return;
            case 17:
                u0_2.b((u0_2) this.b, (q0_2) this.c, (Activity) this.d);
                return;
            case 18:
                x6.b((k) this.b, (String) this.c, (com.applovin.impl.sdk.ad.b_2) this.d);
                return;
            case 19:
                y7.f((y7) this.b, (com.applovin.impl.sdk.network.e) this.c, (AppLovinPostbackListener) this.d);
                return;
            case 20:
                z1_2.b((z1_2) this.b, (y1_2) this.c, (List) this.d);
                return;
            // Catch-all: any index outside 0 to 20 treats the fields as an intent, its handler and
            // a completion source.
            default:
                Intent intent = (Intent) this.c;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
                IntentHandler handler = (IntentHandler) this.b;
                // The finally block completes the task with a null result even if handleIntent
                // throws. Code waiting on the task is released either way. The exception still
                // leaves run().
                try {
                    handler.handleIntent(intent);
                } finally {
                    // If the task was already completed, TaskCompletionSource.setResult throws an
                    // IllegalStateException.
                    taskCompletionSource.setResult(null);
                }
                return;
        }
    }

    /**
     * The index sits between the two arguments, so callers must pass (target, arg1, index, arg2)
     * in that order. The fields are stored without checks.
     */
    public e(Object target, Object arg1, int index, Object arg2) {
        this.a = index;
        this.b = target;
        this.c = arg1;
        this.d = arg2;
    }
}
