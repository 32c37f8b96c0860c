/*
 * Builds PermissionManager objects from the Application, the system NotificationManager and the
 * preferences store. create() stores the three providers. get() resolves each on every call and
 * passes them in constructor order to newInstance, which calls the constructor directly.
 */
package com.evbeno.pagem.notifications;

import android.app.Application;
import android.app.NotificationManager;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public PermissionManager_Factory(Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionManager get() {
    // Each get() yields a new PermissionManager, and the three providers are called once each.
    // Whether managers share a Preferences instance depends on that provider's scope.
    return newInstance(applicationProvider.get(), notificationManagerProvider.get(), preferencesProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new PermissionManager_Factory(applicationProvider, notificationManagerProvider, preferencesProvider);
  }

  // Takes already resolved collaborators, so a PermissionManager can be built without providers.
  public static PermissionManager newInstance(Application context,
      NotificationManager notificationManager, Preferences preferences) {
    return new PermissionManager(context, notificationManager, preferences);
  }
}
