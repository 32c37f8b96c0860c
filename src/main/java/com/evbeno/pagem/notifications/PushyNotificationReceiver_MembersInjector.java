/*
 * Fills the notificationCreator field of a PushyNotificationReceiver that already exists.
 * injectMembers takes one value from the provider on each call and passes it to the static
 * injectNotificationCreator, which assigns the field.
 */
package com.evbeno.pagem.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushyNotificationReceiver_MembersInjector implements MembersInjector<PushyNotificationReceiver> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  public PushyNotificationReceiver_MembersInjector(
      Provider<NotificationCreator> notificationCreatorProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  public static MembersInjector<PushyNotificationReceiver> create(
      Provider<NotificationCreator> notificationCreatorProvider) {
    return new PushyNotificationReceiver_MembersInjector(notificationCreatorProvider);
  }

  @Override
  public void injectMembers(PushyNotificationReceiver instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must stay in this package, and
   * the receiver must be injected before it uses the field.
   */
  public static void injectNotificationCreator(PushyNotificationReceiver instance,
      NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
