/*
 * Dagger Factory for BusinessAPI: get takes a RestAPI from the stored provider and hands it to
 * newInstance, which calls the constructor, so each get call returns a distinct BusinessAPI.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessAPI_Factory implements Factory<BusinessAPI> {
  private final Provider<RestAPI> restAPIProvider;

  public BusinessAPI_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public BusinessAPI get() {
    return newInstance(restAPIProvider.get());
  }

  public static BusinessAPI_Factory create(Provider<RestAPI> restAPIProvider) {
    return new BusinessAPI_Factory(restAPIProvider);
  }

  /**
   * Static, so code that already holds a RestAPI can build one without a provider.
   */
  public static BusinessAPI newInstance(RestAPI restAPI) {
    return new BusinessAPI(restAPI);
  }
}
