/*
 * Builds MoreViewModel instances from three providers, for MoreAPI, LogAPI and Preferences. get
 * asks each provider for a value on every call, in constructor order, and hands them to
 * newInstance, which runs the constructor. create only stores the providers, and newInstance can
 * also be called directly with ready objects.
 */
package com.evbeno.pagem.moreview;

import com.evbeno.pagem.network.requests.LogAPI;
import com.evbeno.pagem.network.requests.MoreAPI;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<MoreAPI> moreAPIProvider;

  private final Provider<LogAPI> logAPIProvider;

  private final Provider<Preferences> preferencesProvider;

  public MoreViewModel_Factory(Provider<MoreAPI> moreAPIProvider, Provider<LogAPI> logAPIProvider,
      Provider<Preferences> preferencesProvider) {
    this.moreAPIProvider = moreAPIProvider;
    this.logAPIProvider = logAPIProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MoreViewModel get() {
    // Each call yields a new view model; whether its dependencies are shared depends on the
    // providers' scopes.
    return newInstance(moreAPIProvider.get(), logAPIProvider.get(), preferencesProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<MoreAPI> moreAPIProvider,
      Provider<LogAPI> logAPIProvider, Provider<Preferences> preferencesProvider) {
    return new MoreViewModel_Factory(moreAPIProvider, logAPIProvider, preferencesProvider);
  }

  public static MoreViewModel newInstance(MoreAPI moreAPI, LogAPI logAPI, Preferences preferences) {
    return new MoreViewModel(moreAPI, logAPI, preferences);
  }
}
