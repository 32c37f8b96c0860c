/*
 * Builds SplashViewModel instances for the dependency-injection framework. Each get call pulls a
 * LaunchAPI and a Preferences from the stored providers and passes them to the constructor.
 */
package com.evbeno.pagem.viewmodels;

import com.evbeno.pagem.network.requests.LaunchAPI;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LaunchAPI> launchAPIProvider;

  private final Provider<Preferences> preferencesProvider;

  public SplashViewModel_Factory(Provider<LaunchAPI> launchAPIProvider,
      Provider<Preferences> preferencesProvider) {
    this.launchAPIProvider = launchAPIProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved on every call, so each get builds a new view model from whatever
    // instances the providers hand out.
    return newInstance(launchAPIProvider.get(), preferencesProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<LaunchAPI> launchAPIProvider,
      Provider<Preferences> preferencesProvider) {
    return new SplashViewModel_Factory(launchAPIProvider, preferencesProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved.
   */
  public static SplashViewModel newInstance(LaunchAPI launchAPI, Preferences preferences) {
    return new SplashViewModel(launchAPI, preferences);
  }
}
