/*
 * Dagger Factory for LaunchAPI: get obtains a RestAPI from the stored provider and builds a fresh
 * LaunchAPI through newInstance; create and newInstance are the static entry points for wiring and
 * for direct construction.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAPI_Factory implements Factory<LaunchAPI> {
  private final Provider<RestAPI> restAPIProvider;

  public LaunchAPI_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public LaunchAPI get() {
    return newInstance(restAPIProvider.get());
  }

  public static LaunchAPI_Factory create(Provider<RestAPI> restAPIProvider) {
    return new LaunchAPI_Factory(restAPIProvider);
  }

  public static LaunchAPI newInstance(RestAPI restAPI) {
    return new LaunchAPI(restAPI);
  }
}
