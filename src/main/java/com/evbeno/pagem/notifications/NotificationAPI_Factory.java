/*
 * Supplies NotificationAPI instances backed by a RestAPI. get() resolves the provider on each
 * call, create() only stores it, and newInstance builds directly from a ready RestAPI.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationAPI_Factory implements Factory<NotificationAPI> {
  private final Provider<RestAPI> restAPIProvider;

  public NotificationAPI_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public NotificationAPI get() {
    // A new NotificationAPI is built on every get(); any sharing depends on what the provider
    // returns.
    return newInstance(restAPIProvider.get());
  }

  public static NotificationAPI_Factory create(Provider<RestAPI> restAPIProvider) {
    return new NotificationAPI_Factory(restAPIProvider);
  }

  public static NotificationAPI newInstance(RestAPI restAPI) {
    return new NotificationAPI(restAPI);
  }
}
