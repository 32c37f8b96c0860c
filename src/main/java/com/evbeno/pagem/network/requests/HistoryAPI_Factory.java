/*
 * Dagger Factory for HistoryAPI: get takes a RestAPI from the provider and passes it to
 * newInstance, which calls the HistoryAPI constructor, so each get returns a new instance.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryAPI_Factory implements Factory<HistoryAPI> {
  private final Provider<RestAPI> httpClientProvider;

  public HistoryAPI_Factory(Provider<RestAPI> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HistoryAPI get() {
    return newInstance(httpClientProvider.get());
  }

  public static HistoryAPI_Factory create(Provider<RestAPI> httpClientProvider) {
    return new HistoryAPI_Factory(httpClientProvider);
  }

  public static HistoryAPI newInstance(RestAPI httpClient) {
    return new HistoryAPI(httpClient);
  }
}
