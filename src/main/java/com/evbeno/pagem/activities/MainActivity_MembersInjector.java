/*
 * Fills MainActivity's Preferences field. injectMembers asks the provider for an instance and
 * passes it to the static injectPreferences, which callers can also use directly with a value they
 * already hold.
 */
package com.evbeno.pagem.activities;

import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> preferencesProvider;

  public MainActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Preferences> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // There is one get() per injection, so each activity instance receives whatever the provider
    // returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
