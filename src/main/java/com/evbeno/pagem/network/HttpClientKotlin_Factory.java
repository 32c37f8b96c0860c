/*
 * Builds HttpClientKotlin from a Ktor HttpClient provider and a Preferences provider. The Ktor
 * type is written fully qualified because this package's own HttpClient class would otherwise
 * shadow the simple name. get pulls both values on every call and passes them to newInstance,
 * which runs the constructor; create only stores the providers.
 */
package com.evbeno.pagem.network;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientKotlin_Factory implements Factory<HttpClientKotlin> {
  private final Provider<io.ktor.client.HttpClient> ktorClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public HttpClientKotlin_Factory(Provider<io.ktor.client.HttpClient> ktorClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HttpClientKotlin get() {
    return newInstance(ktorClientProvider.get(), preferencesProvider.get());
  }

  public static HttpClientKotlin_Factory create(Provider<io.ktor.client.HttpClient> ktorClientProvider,
      Provider<Preferences> preferencesProvider) {
    return new HttpClientKotlin_Factory(ktorClientProvider, preferencesProvider);
  }

  public static HttpClientKotlin newInstance(io.ktor.client.HttpClient ktorClient, Preferences preferences) {
    return new HttpClientKotlin(ktorClient, preferences);
  }
}
