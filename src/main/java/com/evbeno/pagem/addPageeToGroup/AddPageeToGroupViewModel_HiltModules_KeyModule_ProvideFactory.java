/*
 * Dagger factory for the key-set marker. get() and provide() both delegate to KeyModule.provide(),
 * and create() returns one shared instance kept in a nested holder class.
 */
package com.evbeno.pagem.addPageeToGroup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPageeToGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPageeToGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPageeToGroupViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized on the first call to create(), so INSTANCE is built once, and the
  // JVM's class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final AddPageeToGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPageeToGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
