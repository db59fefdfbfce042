/*
 * Lifecycle observer whose type, fixed at construction, picks where each event goes; type 0 hands
 * target, source and event to BaseApplication.handleLifecycleEvent.
 */
package androidx.corex.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateChangeDispatcher implements LifecycleEventObserver {
    // Selects the callback: 0 forwards to BaseApplication, anything else is ignored
    public final int type;
    public final Object target;

    public StateChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (type) {
            case 0:
                // Throws ClassCastException here if a type-0 instance was built with a target that
                // is not a BaseApplication.
                BaseApplication.handleLifecycleEvent((BaseApplication) target, source, event);
                break;
            default:
                break;
        }
    }
}
