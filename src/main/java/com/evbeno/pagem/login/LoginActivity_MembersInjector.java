/*
 * Dagger members injector that copies a Preferences value from its provider into LoginActivity's
 * injected field.
 */
package com.evbeno.pagem.login;

import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Preferences> preferencesProvider;

  public LoginActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Preferences> preferencesProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // One provider lookup per injection; the instance's identity depends on the binding's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(LoginActivity instance, Preferences preferences) {
    // Direct field assignment, so the field must be accessible from this package.
    instance.preferences = preferences;
  }
}
