/*
 * Exposes KeyModule's constant key-set value for FullScreenAlertViewModel as a Dagger Factory of
 * Boolean. create returns a single shared instance, and both get and provide defer to
 * KeyModule.provide.
 */
package com.evbeno.pagem.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullScreenAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullScreenAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullScreenAlertViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises INSTANCE once, on first access to the holder, so no explicit locking is
  // needed.
  private static final class InstanceHolder {
    private static final FullScreenAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
