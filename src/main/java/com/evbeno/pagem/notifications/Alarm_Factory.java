/*
 * Builds Alarm objects from an audio player, the preferences store and a delay. get() pulls a
 * fresh value from each of its three providers on every call and passes them to newInstance.
 * create() only wraps the providers, so nothing is resolved until get() runs.
 */
package com.evbeno.pagem.notifications;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Alarm_Factory implements Factory<Alarm> {
  private final Provider<AudioPlayer> playerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Long> delayProvider;

  public Alarm_Factory(Provider<AudioPlayer> playerProvider,
      Provider<Preferences> preferencesProvider, Provider<Long> delayProvider) {
    this.playerProvider = playerProvider;
    this.preferencesProvider = preferencesProvider;
    this.delayProvider = delayProvider;
  }

  @Override
  public Alarm get() {
    // The Long from delayProvider is unboxed here into the primitive long that newInstance and the
    // Alarm constructor take.
    return newInstance(playerProvider.get(), preferencesProvider.get(), delayProvider.get());
  }

  public static Alarm_Factory create(Provider<AudioPlayer> playerProvider,
      Provider<Preferences> preferencesProvider, Provider<Long> delayProvider) {
    return new Alarm_Factory(playerProvider, preferencesProvider, delayProvider);
  }

  public static Alarm newInstance(AudioPlayer player, Preferences preferences, long delay) {
    return new Alarm(player, preferences, delay);
  }
}
