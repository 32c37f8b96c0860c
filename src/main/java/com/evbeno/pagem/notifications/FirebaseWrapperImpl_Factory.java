/*
 * Supplies FirebaseWrapperImpl instances, which need no dependencies. create() returns one shared
 * factory held in a nested class, and get() builds a new wrapper on each call.
 */
package com.evbeno.pagem.notifications;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseWrapperImpl_Factory implements Factory<FirebaseWrapperImpl> {
  @Override
  public FirebaseWrapperImpl get() {
    return newInstance();
  }

  public static FirebaseWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseWrapperImpl newInstance() {
    return new FirebaseWrapperImpl();
  }

  // The JVM initializes this holder class only when create() first touches INSTANCE, so the shared
  // factory is made lazily, once, and thread-safely.
  private static final class InstanceHolder {
    private static final FirebaseWrapperImpl_Factory INSTANCE = new FirebaseWrapperImpl_Factory();
  }
}
