/*
 * Registers AddPageeToGroupViewModel in Hilt's view model maps through two nested Dagger modules.
 * KeyModule puts the class into the key set with a true marker, and BindsModule maps the same
 * class key to the ViewModel binding. Both use LazyClassKey on the same class, so the two entries
 * match.
 */
package com.evbeno.pagem.addPageeToGroup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPageeToGroupViewModel_HiltModules {
  // The outer class only holds the modules and is never instantiated.
  private AddPageeToGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPageeToGroupViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the map key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPageeToGroupViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AddPageeToGroupViewModel viewModel);
  }
}
