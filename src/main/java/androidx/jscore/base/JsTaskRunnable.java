/*
 * Packs a task code and six untyped arguments into a Runnable so that one of five static calls
 * runs later; run() casts each stored field back to the parameter type its call expects. Three
 * constructors fill the fields in different parameter orders, and the field a value is stored in,
 * not its constructor position, decides which argument slot it reaches.
 */
package androidx.jscore.base;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.corex.networks.ResCallback;
import androidx.lifecycle.Lifecycle;

import com.applovin.impl.g4;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.h;
import com.applovin.impl.r4;
import com.applovin.impl.sdk.k;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

import java.util.HashMap;

/* Runs one of several deferred calls, selected by taskType, with up to six captured arguments. */
public final class JsTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 3 have their own cases, and any other value, negative
     * included, falls to the default branch.
     */
    public final int taskType;
    /**
     * Held as Object so one class can serve every branch; a wrong runtime type shows up only as a
     * ClassCastException when run() casts it, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The caller supplies taskType; the fifth argument is typed r4, which matches the cast in case
     * 1 and in the default branch.
     */
    public JsTaskRunnable(Object first, Object second, Object third, Object fourth, r4 callback, Object sixth, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = callback;
        this.sixth = sixth;
    }

    /**
     * The parameter order differs from the field order here: third and fourth come before second.
     * Cases 0 and 2 in run() rely on this layout.
     */
    public JsTaskRunnable(Object first, String third, String fourth, Object second, Object fifth, Object sixth, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Always builds a case 3 task; its parameter order mirrors the argument order of the a_2.b
     * call, so each value lands in the field run() reads for that position.
     */
    public JsTaskRunnable(String third, String fourth, MaxAdFormat first, String second, k fifth, String sixth) {
        this.taskType = 3;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // second is passed fourth because this call takes the two strings before the
                // second map.
                JsRequester.executeRequest((HashMap) this.first, (String) this.third, (String) this.fourth, (HashMap) this.second, (JsRequester) this.fifth, (ResCallback) this.sixth);
                return;
            case 1:
                MediationServiceImpl.e((MediationServiceImpl) this.first, (g4) this.second, (h) this.third, (MaxAdapterParametersImpl) this.fourth, (r4) this.fifth, (Activity) this.sixth);
                return;
            case 2:
                MaxFullscreenAdImpl.e((MaxFullscreenAdImpl) this.first, (String) this.third, (String) this.fourth, (Activity) this.second, (ViewGroup) this.fifth, (Lifecycle) this.sixth);
                return;
            case 3:
                com.applovin.impl.mediation.ads.a_2.b((String) this.third, (String) this.fourth, (MaxAdFormat) this.first, (String) this.second, (k) this.fifth, (String) this.sixth);
                return;
            // Catches every taskType other than 0 to 3, so an unexpected code still runs this call
            // rather than doing nothing.
            default:
                h.p((h) this.first, (MaxSignalProvider) this.second, (MaxAdapterSignalCollectionParameters) this.third, (Activity) this.fourth, (r4) this.fifth, (g4) this.sixth);
                return;
        }
    }
}
