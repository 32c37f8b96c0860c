/*
 * Sets the notificationResponseService field of an AlertNotificationButtonReceiver that already
 * exists. injectMembers draws one service from the provider on each call and hands it to the
 * static injectNotificationResponseService, which writes the field.
 */
package com.evbeno.pagem.receivers;

import com.evbeno.pagem.notifications.NotificationResponseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertNotificationButtonReceiver_MembersInjector implements MembersInjector<AlertNotificationButtonReceiver> {
  private final Provider<NotificationResponseService> notificationResponseServiceProvider;

  public AlertNotificationButtonReceiver_MembersInjector(
      Provider<NotificationResponseService> notificationResponseServiceProvider) {
    this.notificationResponseServiceProvider = notificationResponseServiceProvider;
  }

  public static MembersInjector<AlertNotificationButtonReceiver> create(
      Provider<NotificationResponseService> notificationResponseServiceProvider) {
    return new AlertNotificationButtonReceiver_MembersInjector(notificationResponseServiceProvider);
  }

  @Override
  public void injectMembers(AlertNotificationButtonReceiver instance) {
    injectNotificationResponseService(instance, notificationResponseServiceProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible within this package, and the receiver has
   * to be injected before it uses the service.
   */
  public static void injectNotificationResponseService(AlertNotificationButtonReceiver instance,
      NotificationResponseService notificationResponseService) {
    instance.notificationResponseService = notificationResponseService;
  }
}
