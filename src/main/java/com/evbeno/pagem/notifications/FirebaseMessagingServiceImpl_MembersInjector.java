/*
 * Fills the notificationCreator and pushRegistration fields of a FirebaseMessagingServiceImpl that
 * already exists, rather than constructing one. injectMembers pulls one value from each provider
 * and hands it to a static setter. The setters write the fields directly, so those fields must be
 * visible to this package.
 */
package com.evbeno.pagem.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseMessagingServiceImpl_MembersInjector implements MembersInjector<FirebaseMessagingServiceImpl> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public FirebaseMessagingServiceImpl_MembersInjector(
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  public static MembersInjector<FirebaseMessagingServiceImpl> create(
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    return new FirebaseMessagingServiceImpl_MembersInjector(notificationCreatorProvider, pushRegistrationProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingServiceImpl instance) {
    // Sets notificationCreator first and pushRegistration second, and each call gets a new value
    // from its provider. The instance should not rely on either field until both calls have run.
    injectNotificationCreator(instance, notificationCreatorProvider.get());
    injectPushRegistration(instance, pushRegistrationProvider.get());
  }

  public static void injectNotificationCreator(FirebaseMessagingServiceImpl instance,
      NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }

  public static void injectPushRegistration(FirebaseMessagingServiceImpl instance,
      PushRegistration pushRegistration) {
    instance.pushRegistration = pushRegistration;
  }
}
