/*
 * Registers PageeViewModel with Hilt's view model maps through two Dagger modules. BindsModule
 * adds the injected instance, typed as ViewModel, under the class key. KeyModule adds that class
 * key to the key set, with a constant value.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PageeViewModel_HiltModules {
  private PageeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PageeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PageeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PageeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key's presence in the key set matters; the boolean is always true.
      return true;
    }
  }
}
