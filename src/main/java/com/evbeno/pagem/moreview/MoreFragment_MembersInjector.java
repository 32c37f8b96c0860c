/*
 * Fills MoreFragment's preferences field from a Preferences provider. injectMembers asks the
 * provider for a value on every call and hands it to the static injectPreferences, which assigns
 * the field directly. The field must therefore be non-private, and it stays unset until injection
 * runs.
 */
package com.evbeno.pagem.moreview;

import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Preferences> preferencesProvider;

  public MoreFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Preferences> preferencesProvider) {
    return new MoreFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MoreFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
