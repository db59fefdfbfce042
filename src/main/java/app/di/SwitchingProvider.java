/*
 * Provider whose get() builds one of three values from the container's instance, chosen by the
 * switch id fixed at construction. Each call creates a new object, and nothing is cached here.
 */
package app.di;

import inject.Container;
import inject.Provider;

import store.EventStore;

import android.content.Context;

import protocol.ProtocolUtils;

import time.Clock;

import timing.MonotonicClock;

public final class SwitchingProvider implements Provider {
  // Selects which binding get() builds.
  public final int switchId;
  public final Container source;

  public SwitchingProvider(Container container, int switchId) {
    this.switchId = switchId;
    this.source = container;
  }

  @Override
  public final Object get() {
    // Ids 0 and 1 are matched explicitly, and every other id, negatives included, falls through to
    // the event store.
    switch (this.switchId) {
    case 0: {
      // The container's instance must be a Context, or this cast throws ClassCastException.
      Context context = (Context) source.instance;
      Clock wallClock = new ProtocolUtils(6);
      Clock monotonicClock = new MonotonicClock();
      return new AppDependencies(context, wallClock, monotonicClock);
  }
    case 1: {
      String packageName = ((Context) this.source.instance).getPackageName();
      if (packageName == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return packageName;
    }

    default: {
        return new EventStore(
                (Context) this.source.instance,
                "com.google.android.datatransport.events",
                Integer.valueOf(EventStore.SCHEMA_VERSION)
        );
    }
    }
  }

}
