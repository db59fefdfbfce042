/*
 * Holds an in-memory state store, a hook cache and a listener list, and on construction registers
 * a RefreshListener built from itself with the given refresh click listener.
 */
package app.lazy;

import hooks.LibraryHook;

import refresh.RefreshClickListener;

import state.InMemoryStateStore;
import state.StateStore;

import java.util.ArrayList;

public final class ComponentHolder {
  public volatile StateStore stateStore;
  public final ArrayList listeners;
  public volatile LibraryHook cache;

  public ComponentHolder(
      RefreshClickListener refreshClickListener) {
    this.stateStore = new InMemoryStateStore();
    this.cache = new MiscHelper(3);
    this.listeners = new ArrayList();
    refreshClickListener.addListener(new RefreshListener(this));
  }
}
