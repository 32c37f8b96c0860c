/*
 * Exposes KeyModule's constant key-set value for PageeViewModel as a Dagger Factory of Boolean.
 * create returns one shared instance, and both get and provide pass the call on to
 * KeyModule.provide.
 */
package com.evbeno.pagem.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PageeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PageeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on first use, so INSTANCE is built once and only when create is
  // first called.
  private static final class InstanceHolder {
    private static final PageeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
