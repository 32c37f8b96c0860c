/*
 * Builds NotificationResponseService objects from the alarm, preferences, the delivery service and
 * the response API. create() stores the four providers. get() resolves each once per call and
 * hands them in constructor order to newInstance, which calls the constructor directly.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationResponseService_Factory implements Factory<NotificationResponseService> {
  private final Provider<Alarm> alarmProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationDelivery> notificationDeliveryProvider;

  private final Provider<NotificationResponseAPI> notificationResponseAPIProvider;

  public NotificationResponseService_Factory(Provider<Alarm> alarmProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationDelivery> notificationDeliveryProvider,
      Provider<NotificationResponseAPI> notificationResponseAPIProvider) {
    this.alarmProvider = alarmProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationDeliveryProvider = notificationDeliveryProvider;
    this.notificationResponseAPIProvider = notificationResponseAPIProvider;
  }

  @Override
  public NotificationResponseService get() {
    // The argument order here, alarm, preferences, delivery and then API, must match newInstance
    // and the constructor. Each provider is asked once per service built, so a provider that is
    // not scoped gives every service its own Alarm.
    return newInstance(alarmProvider.get(), preferencesProvider.get(), notificationDeliveryProvider.get(), notificationResponseAPIProvider.get());
  }

  public static NotificationResponseService_Factory create(Provider<Alarm> alarmProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationDelivery> notificationDeliveryProvider,
      Provider<NotificationResponseAPI> notificationResponseAPIProvider) {
    return new NotificationResponseService_Factory(alarmProvider, preferencesProvider, notificationDeliveryProvider, notificationResponseAPIProvider);
  }

  // Lets a caller build the service from collaborators it already holds, skipping the providers
  // entirely.
  public static NotificationResponseService newInstance(Alarm alarm, Preferences preferences,
      NotificationDelivery notificationDelivery,
      NotificationResponseAPI notificationResponseAPI) {
    return new NotificationResponseService(alarm, preferences, notificationDelivery, notificationResponseAPI);
  }
}
