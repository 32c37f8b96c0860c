/*
 * Dagger factory for KeyModule's true flag. get and provide delegate to KeyModule.provide. create
 * returns one shared instance, which the InstanceHolder class builds lazily the first time it is
 * used.
 */
package com.evbeno.pagem.moreview;

import dagger.internal.Factory;

public final class SnoozeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnoozeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnoozeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SnoozeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnoozeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
