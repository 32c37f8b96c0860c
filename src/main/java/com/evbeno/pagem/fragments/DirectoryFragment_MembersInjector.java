/*
 * Sets DirectoryFragment's @Inject fields from three providers. injectMembers asks each provider
 * for a value on every call and hands it to a static setter. The setters write the fragment's
 * fields directly, which is why those fields are package-private rather than private.
 */
package com.evbeno.pagem.fragments;

import android.app.NotificationManager;

import com.evbeno.pagem.notifications.PermissionManager;
import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DirectoryFragment_MembersInjector implements MembersInjector<DirectoryFragment> {
  // A provider is kept rather than a value, so each injectMembers call gets whatever the provider
  // returns at that time.
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public DirectoryFragment_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<PermissionManager> permissionManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  // Static factory that only calls the constructor with the same three providers.
  public static MembersInjector<DirectoryFragment> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<PermissionManager> permissionManagerProvider) {
    return new DirectoryFragment_MembersInjector(notificationManagerProvider, preferencesProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(DirectoryFragment instance) {
    // The three fields are set in this fixed order; none of them depends on another.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  // Static so it can set the field on an instance without building an injector.
  public static void injectNotificationManager(DirectoryFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPreferences(DirectoryFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPermissionManager(DirectoryFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
