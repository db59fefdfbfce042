package app.di;

import android.content.Context;

import time.Clock;

/** Context and the two clocks handed to every transport backend. */
public final class AppDependencies {

  public final Context context;
  public final Clock wallClock;
  public final Clock monotonicClock;

  /**
   * All three values are stored as given; null is not checked here.
   */
  public AppDependencies(Context context, Clock wallClock, Clock monotonicClock) {
    this.context           = context;
    this.wallClock         = wallClock;
    this.monotonicClock    = monotonicClock;
  }

}
