/*
 * Builds PushRegistration objects for Dagger. Each get() call pulls one value from each of the
 * four providers and passes them, in constructor order, to newInstance, which calls the
 * PushRegistration constructor. The factory holds only the providers, so whether the dependencies
 * are shared or new on each call depends on how those providers are scoped.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistration_Factory implements Factory<PushRegistration> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationAPI> notificationAPIProvider;

  private final Provider<PushyWrapper> pushyWrapperProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  public PushRegistration_Factory(Provider<Preferences> preferencesProvider,
      Provider<NotificationAPI> notificationAPIProvider,
      Provider<PushyWrapper> pushyWrapperProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.notificationAPIProvider = notificationAPIProvider;
    this.pushyWrapperProvider = pushyWrapperProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  @Override
  public PushRegistration get() {
    return newInstance(preferencesProvider.get(), notificationAPIProvider.get(), pushyWrapperProvider.get(), firebaseWrapperProvider.get());
  }

  public static PushRegistration_Factory create(Provider<Preferences> preferencesProvider,
      Provider<NotificationAPI> notificationAPIProvider,
      Provider<PushyWrapper> pushyWrapperProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    // Wraps the four providers without resolving any of them, so no dependency is created until
    // get() is called.
    return new PushRegistration_Factory(preferencesProvider, notificationAPIProvider, pushyWrapperProvider, firebaseWrapperProvider);
  }

  /**
   * Static, so a component can build the object from values it has already resolved without
   * creating a factory.
   */
  public static PushRegistration newInstance(Preferences preferences,
      NotificationAPI notificationAPI, PushyWrapper pushyWrapper, FirebaseWrapper firebaseWrapper) {
    return new PushRegistration(preferences, notificationAPI, pushyWrapper, firebaseWrapper);
  }
}
