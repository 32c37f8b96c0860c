/*
 * Puts a Preferences and a PushRegistration into a DirectoryActivity through Dagger's
 * MembersInjector contract. injectMembers takes one instance from each provider and hands it to
 * the matching static setter, which writes the activity's package-visible field.
 */
package com.evbeno.pagem.activities;

import com.evbeno.pagem.notifications.PushRegistration;
import com.evbeno.pagem.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryActivity_MembersInjector implements MembersInjector<DirectoryActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public DirectoryActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  public static MembersInjector<DirectoryActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    return new DirectoryActivity_MembersInjector(preferencesProvider, pushRegistrationProvider);
  }

  @Override
  public void injectMembers(DirectoryActivity instance) {
    // Each get() runs at injection time, so the provider's binding decides whether separate
    // activities share one object.
    injectPreferences(instance, preferencesProvider.get());
    injectPushRegistration(instance, pushRegistrationProvider.get());
  }

  /**
   * The static setters also let callers that already hold a value fill the field without going
   * through a provider.
   */
  public static void injectPreferences(DirectoryActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPushRegistration(DirectoryActivity instance,
      PushRegistration pushRegistration) {
    instance.pushRegistration = pushRegistration;
  }
}
