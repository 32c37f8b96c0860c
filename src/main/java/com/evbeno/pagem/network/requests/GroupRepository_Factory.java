/*
 * Dagger Factory for GroupRepository, whose constructor needs both a RestAPI and an
 * HttpClientKotlin. Each get call pulls one value from each provider and passes them to
 * newInstance, so every call produces a new GroupRepository.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.HttpClientKotlin;
import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<RestAPI> restAPIProvider;

  private final Provider<HttpClientKotlin> kotlinHttpClientProvider;

  public GroupRepository_Factory(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> kotlinHttpClientProvider) {
    this.restAPIProvider = restAPIProvider;
    this.kotlinHttpClientProvider = kotlinHttpClientProvider;
  }

  @Override
  public GroupRepository get() {
    // Both providers are read in constructor-argument order, RestAPI first and then
    // HttpClientKotlin; newInstance must keep that order to match the GroupRepository constructor.
    return newInstance(restAPIProvider.get(), kotlinHttpClientProvider.get());
  }

  public static GroupRepository_Factory create(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> kotlinHttpClientProvider) {
    return new GroupRepository_Factory(restAPIProvider, kotlinHttpClientProvider);
  }

  public static GroupRepository newInstance(RestAPI restAPI,
      HttpClientKotlin kotlinHttpClient) {
    return new GroupRepository(restAPI, kotlinHttpClient);
  }
}
