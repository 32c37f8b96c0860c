/*
 * Dagger modules that register LoginViewModel with Hilt's view model lookup: one binds the
 * instance into a map, the other marks its class key as present.
 */
package com.evbeno.pagem.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds LoginViewModel to the Hilt view model map as a ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a key-set entry so Hilt counts LoginViewModel among its known view models; the boolean
     * value only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
