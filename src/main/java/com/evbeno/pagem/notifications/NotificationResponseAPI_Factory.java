/*
 * Builds NotificationResponseAPI objects around an HttpClientKotlin. The client is pulled from its
 * provider on each get(), create() only stores that provider, and newInstance builds directly from
 * a client already in hand.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.network.HttpClientKotlin;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationResponseAPI_Factory implements Factory<NotificationResponseAPI> {
  private final Provider<HttpClientKotlin> httpClientProvider;

  public NotificationResponseAPI_Factory(Provider<HttpClientKotlin> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public NotificationResponseAPI get() {
    // Each get() yields a new NotificationResponseAPI; client sharing depends on the provider's
    // scope.
    return newInstance(httpClientProvider.get());
  }

  public static NotificationResponseAPI_Factory create(
      Provider<HttpClientKotlin> httpClientProvider) {
    return new NotificationResponseAPI_Factory(httpClientProvider);
  }

  public static NotificationResponseAPI newInstance(HttpClientKotlin httpClient) {
    return new NotificationResponseAPI(httpClient);
  }
}
