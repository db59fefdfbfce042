/*
 * Looks up transport backends by name, creating each from a factory on first request and caching
 * it so later calls return the same instance. Creation passes the stored context and both clocks
 * along with the name.
 */
package app.di;

import android.content.Context;

import app.ads.InitConfigCallback;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportBackendRegistry {

    public final HashMap backendCache;
    public final InitConfigCallback factoryRegistry;
    public final AppDependencies config;

    public TransportBackendRegistry(Context context, AppDependencies appDependencies) {
        this.factoryRegistry = new InitConfigCallback(context, 1);
        this.backendCache = new HashMap();
        this.config = appDependencies;
    }

    /**
     * Synchronized so two threads cannot each create and cache a backend for one name. An unknown
     * name returns null without being cached, so it is looked up again on every call.
     */
    public final synchronized TransportBackend getBackend(String backendName) {
        if (backendCache.containsKey(backendName)) {
            return (TransportBackend) backendCache.get(backendName);
        }
        CctBackendFactory factory = factoryRegistry.getBackendFactory(backendName);
        if (factory == null) {
            return null;
        }
        AppDependencies appDependencies = this.config;
        TransportBackend backend = factory.create(new CreationContext(appDependencies.context, appDependencies.wallClock, appDependencies.monotonicClock, backendName));
        backendCache.put(backendName, backend);
        return backend;
    }
}
