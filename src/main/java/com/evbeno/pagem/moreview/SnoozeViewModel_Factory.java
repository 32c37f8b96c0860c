/*
 * Builds SnoozeViewModel instances from RestAPI and Preferences providers. get pulls both values
 * on every call and passes them to newInstance, which runs the constructor. Because that
 * constructor starts a network request, each get also sends a request. create only stores the
 * providers.
 */
package com.evbeno.pagem.moreview;

import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnoozeViewModel_Factory implements Factory<SnoozeViewModel> {
  private final Provider<RestAPI> restAPIProvider;

  private final Provider<Preferences> preferencesProvider;

  public SnoozeViewModel_Factory(Provider<RestAPI> restAPIProvider,
      Provider<Preferences> preferencesProvider) {
    this.restAPIProvider = restAPIProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SnoozeViewModel get() {
    return newInstance(restAPIProvider.get(), preferencesProvider.get());
  }

  public static SnoozeViewModel_Factory create(Provider<RestAPI> restAPIProvider,
      Provider<Preferences> preferencesProvider) {
    return new SnoozeViewModel_Factory(restAPIProvider, preferencesProvider);
  }

  public static SnoozeViewModel newInstance(RestAPI restAPI, Preferences preferences) {
    return new SnoozeViewModel(restAPI, preferences);
  }
}
