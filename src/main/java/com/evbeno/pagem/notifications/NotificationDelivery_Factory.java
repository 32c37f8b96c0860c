/*
 * Builds NotificationDelivery objects around the system NotificationManager. The manager is pulled
 * from its provider on each get(), and newInstance builds directly from one already in hand.
 */
package com.evbeno.pagem.notifications;

import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationDelivery_Factory implements Factory<NotificationDelivery> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationDelivery_Factory(Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationDelivery get() {
    // The manager is resolved lazily here, so it can come from a provider bound to the application
    // context.
    return newInstance(notificationManagerProvider.get());
  }

  public static NotificationDelivery_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationDelivery_Factory(notificationManagerProvider);
  }

  public static NotificationDelivery newInstance(NotificationManager notificationManager) {
    return new NotificationDelivery(notificationManager);
  }
}
