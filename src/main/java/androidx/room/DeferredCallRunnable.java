/*
 * A Runnable that stores a receiver, two untyped arguments and an integer code, and makes one call
 * when run() executes. The constructor only stores the four values. run() switches on the code,
 * casts target, arg1 and arg2 to the types the chosen method takes, and passes them in. Codes 0 to
 * 20 each select a static method across the database, work-processing and ad classes. Any other
 * code treats the three objects as an IntentHandler, an Intent and a TaskCompletionSource.
 */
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

/** Runs one of the deferred calls on {@code target} with the arguments {@code arg1} and {@code arg2}, selected by {@code type}. */
public final class DeferredCallRunnable implements Runnable {
    /**
     * The first argument. Its required type depends on type: a String for codes 0 and 1, a
     * StartStopToken for code 3, and an Intent in the default branch.
     */
    public final Object arg1;
    /**
     * Second argument. It is cast the same way as arg1.
     */
    public final Object arg2;
    /**
     * The receiver, passed as the first parameter of the chosen static call or used as the
     * IntentHandler in the default branch. Its expected type changes with almost every code.
     */
    public final Object target;
    /**
     * Decides which branch run() takes and therefore which casts are applied. A code paired with
     * objects of other types fails with ClassCastException only when run() executes, not when the
     * runnable is built.
     */
    public final int type;

    @Override
    public final void run() {
        // Each numbered case makes a single call and then returns, so no case falls through into
        // the next label.
        switch (this.type) {
            case 0:
                // Here arg2 must be an Object[] and arg1 a String; a null in either is passed through
                // unchecked.
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.target, (String) this.arg1, (Object[]) this.arg2);
                return;
            case 1:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.target, (String) this.arg1, (QueryArguments) this.arg2);
                return;
            case 2:
                Processor.c((Processor) this.target, (WorkFuture) this.arg1, (WorkerWrapper) this.arg2);
                return;
            case 3:
                WorkLauncherImpl.a((WorkLauncherImpl) this.target, (StartStopToken) this.arg1, (WorkerParameters.RuntimeExtras) this.arg2);
                return;
            case 4:
                a1_2.c((a1_2) this.target, (com.applovin.impl.sdk.ad.b_2) this.arg1, (CustomTabsSession) this.arg2);
                return;
            case 5:
                a1_2.a((a1_2) this.target, (List) this.arg1, (CustomTabsSession) this.arg2);
                return;
            case 6:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.target, (String) this.arg1, (String) this.arg2);
                return;
            case 7:
                d5.e((d5) this.target, (r4) this.arg1, (q4.a_2) this.arg2);
                return;
            case 8:
                g4.a((g4) this.target, (Executor) this.arg1, (g4.b_2) this.arg2);
                return;
            case 9:
                l2_2.B((MaxAdReviewListener) this.target, (String) this.arg1, (MaxAd) this.arg2);
                return;
            case 10:
                MaxAdViewImpl.m((MaxAdViewImpl) this.target, (com.applovin.impl.mediation.ads.a_2.a_3) this.arg1, (com.applovin.impl.h) this.arg2);
                return;
            case 11:
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) this.target, (String) this.arg1, (MaxError) this.arg2);
                return;
            case 12:
                r1_2.o((r1_2) this.target, (com.applovin.impl.b_2) this.arg1, (g4) this.arg2);
                return;
            case 13:
                s3.d((s3) this.target, (String) this.arg1, (Runnable) this.arg2);
                return;
            case 14:
                s3.g((s3) this.target, (View) this.arg1, (List) this.arg2);
                return;
            case 15:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.target, (com.applovin.impl.sdk.network.d_2) this.arg1, (AppLovinPostbackListener) this.arg2);
                return;
            case 16:
                ImageViewUtils.g((k) this.target, (Bitmap) this.arg1, (ImageView) this.arg2);
                return;
            case 17:
                u0_2.b((u0_2) this.target, (q0_2) this.arg1, (Activity) this.arg2);
                return;
            case 18:
                x6.b((k) this.target, (String) this.arg1, (com.applovin.impl.sdk.ad.b_2) this.arg2);
                return;
            case 19:
                y7.f((y7) this.target, (com.applovin.impl.sdk.network.e) this.arg1, (AppLovinPostbackListener) this.arg2);
                return;
            case 20:
                z1_2.b((z1_2) this.target, (y1_2) this.arg1, (List) this.arg2);
                return;
            default:
                // Every code outside 0–20 reaches this branch, negatives included.
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg2;
                IntentHandler handler = (IntentHandler) this.target;
                try {
                    handler.handleIntent(intent);
                } finally {
                    // setResult(null) sits in finally, so the TaskCompletionSource completes even
                    // if handleIntent throws. That exception still leaves run() after the result
                    // has been set.
                    taskCompletionSource.setResult(null);
                }
                return;
        }
    }

    /**
     * The code is the third parameter, placed between the two arguments, and is stored without a
     * range check. Any int is accepted, and values outside 0–20 select the default branch.
     */
    public DeferredCallRunnable(Object target, Object arg1, int index, Object arg2) {
        this.type = index;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
