/*
 * Builds NotificationCreator objects from six collaborators: the log API, the alarm, preferences,
 * the intent builder, the delivery service and the AES encryptor. create() stores the six
 * providers. get() asks each for a value and passes them, in constructor order, to newInstance,
 * which calls the constructor directly.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.network.requests.LogAPI;
import com.evbeno.pagem.persistence.Preferences;
import com.evbeno.pagem.utils.AESEncryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCreator_Factory implements Factory<NotificationCreator> {
  private final Provider<LogAPI> logAPIProvider;

  private final Provider<Alarm> alarmProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<NotificationIntentBuilder> builderProvider;

  private final Provider<NotificationDelivery> deliveryProvider;

  private final Provider<AESEncryptor> aesEncryptorProvider;

  public NotificationCreator_Factory(Provider<LogAPI> logAPIProvider, Provider<Alarm> alarmProvider,
      Provider<Preferences> prefsProvider, Provider<NotificationIntentBuilder> builderProvider,
      Provider<NotificationDelivery> deliveryProvider,
      Provider<AESEncryptor> aesEncryptorProvider) {
    this.logAPIProvider = logAPIProvider;
    this.alarmProvider = alarmProvider;
    this.prefsProvider = prefsProvider;
    this.builderProvider = builderProvider;
    this.deliveryProvider = deliveryProvider;
    this.aesEncryptorProvider = aesEncryptorProvider;
  }

  @Override
  public NotificationCreator get() {
    // Calls each provider once per get(), so a provider that is not scoped can yield a new Alarm,
    // intent builder and so on for every NotificationCreator. The argument order must match the
    // NotificationCreator constructor exactly.
    return newInstance(logAPIProvider.get(), alarmProvider.get(), prefsProvider.get(), builderProvider.get(), deliveryProvider.get(), aesEncryptorProvider.get());
  }

  public static NotificationCreator_Factory create(Provider<LogAPI> logAPIProvider,
      Provider<Alarm> alarmProvider, Provider<Preferences> prefsProvider,
      Provider<NotificationIntentBuilder> builderProvider,
      Provider<NotificationDelivery> deliveryProvider,
      Provider<AESEncryptor> aesEncryptorProvider) {
    return new NotificationCreator_Factory(logAPIProvider, alarmProvider, prefsProvider, builderProvider, deliveryProvider, aesEncryptorProvider);
  }

  // Lets callers that already hold all six collaborators build a NotificationCreator without going
  // through providers.
  public static NotificationCreator newInstance(LogAPI logAPI, Alarm alarm, Preferences prefs,
      NotificationIntentBuilder builder, NotificationDelivery delivery,
      AESEncryptor aesEncryptor) {
    return new NotificationCreator(logAPI, alarm, prefs, builder, delivery, aesEncryptor);
  }
}
