/*
 * Builds a Preferences for Dagger: each get() takes a SharedPreferences from its provider and
 * passes it to the injectable Preferences constructor, not the Context one.
 */
package com.evbeno.pagem.persistence;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Preferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static Preferences_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Preferences_Factory(sharedPreferencesProvider);
  }

  /**
   * Used when a SharedPreferences value is already at hand.
   */
  public static Preferences newInstance(SharedPreferences sharedPreferences) {
    return new Preferences(sharedPreferences);
  }
}
