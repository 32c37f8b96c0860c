/*
 * Exposes KeyModule's constant key-set value as a Dagger Factory of Boolean. create returns one
 * shared instance, and both get and provide pass the call on to KeyModule.provide.
 */
package com.evbeno.pagem.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPageeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPageeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPageeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder idiom lets the JVM build INSTANCE once, on its first access, without explicit
  // locking.
  private static final class InstanceHolder {
    private static final AddPageeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPageeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
