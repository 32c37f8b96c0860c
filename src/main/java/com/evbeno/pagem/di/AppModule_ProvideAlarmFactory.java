/*
 * Factory that yields an Alarm. It keeps the module plus providers for AudioPlayer and
 * Preferences. get() resolves both providers and passes them to AppModule.provideAlarm through the
 * static helper, which turns a null result into an exception. Nothing is cached here, and each
 * get() constructs a new Alarm, so sharing one instance has to come from outside this class.
 */
package com.evbeno.pagem.di;

import com.evbeno.pagem.notifications.Alarm;
import com.evbeno.pagem.notifications.AudioPlayer;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAlarmFactory implements Factory<Alarm> {
  private final AppModule module;

  private final Provider<AudioPlayer> playerProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideAlarmFactory(AppModule module, Provider<AudioPlayer> playerProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Alarm get() {
    // The providers are read fresh on every call, player first, then preferences.
    return provideAlarm(module, playerProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideAlarmFactory create(AppModule module,
      Provider<AudioPlayer> playerProvider, Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideAlarmFactory(module, playerProvider, preferencesProvider);
  }

  // This static form takes already-resolved arguments, so a caller holding the instances can skip
  // building a factory.
  public static Alarm provideAlarm(AppModule instance, AudioPlayer player,
      Preferences pagemPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarm(player, pagemPreferences));
  }
}
