/*
 * Dagger Factory for LogAPI, whose constructor takes a RestAPI and an HttpClientKotlin. get reads
 * both providers on every call and builds a new LogAPI through newInstance.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.HttpClientKotlin;
import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogAPI_Factory implements Factory<LogAPI> {
  private final Provider<RestAPI> restAPIProvider;

  private final Provider<HttpClientKotlin> httpClientKotlinProvider;

  public LogAPI_Factory(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> httpClientKotlinProvider) {
    this.restAPIProvider = restAPIProvider;
    this.httpClientKotlinProvider = httpClientKotlinProvider;
  }

  @Override
  public LogAPI get() {
    // RestAPI is fetched before HttpClientKotlin, matching the argument order that newInstance
    // passes to the LogAPI constructor.
    return newInstance(restAPIProvider.get(), httpClientKotlinProvider.get());
  }

  public static LogAPI_Factory create(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> httpClientKotlinProvider) {
    return new LogAPI_Factory(restAPIProvider, httpClientKotlinProvider);
  }

  public static LogAPI newInstance(RestAPI restAPI, HttpClientKotlin httpClientKotlin) {
    return new LogAPI(restAPI, httpClientKotlin);
  }
}
