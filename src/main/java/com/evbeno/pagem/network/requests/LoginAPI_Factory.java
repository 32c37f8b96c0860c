/*
 * Dagger Factory for LoginAPI: get pulls a RestAPI from the provider and passes it to newInstance,
 * which calls the LoginAPI constructor, so each get returns a new LoginAPI.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAPI_Factory implements Factory<LoginAPI> {
  private final Provider<RestAPI> restAPIProvider;

  public LoginAPI_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public LoginAPI get() {
    return newInstance(restAPIProvider.get());
  }

  public static LoginAPI_Factory create(Provider<RestAPI> restAPIProvider) {
    return new LoginAPI_Factory(restAPIProvider);
  }

  public static LoginAPI newInstance(RestAPI restAPI) {
    return new LoginAPI(restAPI);
  }
}
