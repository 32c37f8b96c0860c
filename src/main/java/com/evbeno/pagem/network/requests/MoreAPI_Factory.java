/*
 * Dagger Factory for MoreAPI: each get call takes a RestAPI from the provider and constructs a new
 * MoreAPI through the static newInstance, which direct callers can also use.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAPI_Factory implements Factory<MoreAPI> {
  private final Provider<RestAPI> restAPIProvider;

  public MoreAPI_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public MoreAPI get() {
    return newInstance(restAPIProvider.get());
  }

  public static MoreAPI_Factory create(Provider<RestAPI> restAPIProvider) {
    return new MoreAPI_Factory(restAPIProvider);
  }

  public static MoreAPI newInstance(RestAPI restAPI) {
    return new MoreAPI(restAPI);
  }
}
