/*
 * Dagger members injector that copies a Preferences value from its provider into HistoryFragment's
 * injected field.
 */
package com.evbeno.pagem.fragments;

import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<Preferences> preferencesProvider;

  public HistoryFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<Preferences> preferencesProvider) {
    return new HistoryFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The provider is asked once per injection; whether repeated calls return the same Preferences
    // depends on how that binding is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(HistoryFragment instance, Preferences preferences) {
    // Assigns the field directly, which requires the field to be visible from this package.
    instance.preferences = preferences;
  }
}
