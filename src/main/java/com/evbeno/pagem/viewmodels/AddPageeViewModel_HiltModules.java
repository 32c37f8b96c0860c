/*
 * Registers AddPageeViewModel with Hilt's view model maps through two Dagger modules. BindsModule
 * adds the injected instance, typed as ViewModel, under the class key. KeyModule adds the same
 * class key to the key set.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPageeViewModel_HiltModules {
  private AddPageeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddPageeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AddPageeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPageeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry matters only because its class key is added to the key
      // set.
      return true;
    }
  }
}
