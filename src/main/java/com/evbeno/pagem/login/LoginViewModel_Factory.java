/*
 * Dagger factory that builds a LoginViewModel from three providers, one for each constructor
 * dependency. Callers use create() to wrap the providers, and each later get() resolves every
 * provider and passes the results to newInstance, which calls the constructor.
 */
package com.evbeno.pagem.login;

import com.evbeno.pagem.network.requests.LoginAPI;
import com.evbeno.pagem.notifications.PushRegistration;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginAPI> loginAPIProvider;

  private final Provider<Preferences> prefsProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public LoginViewModel_Factory(Provider<LoginAPI> loginAPIProvider,
      Provider<Preferences> prefsProvider, Provider<PushRegistration> pushRegistrationProvider) {
    this.loginAPIProvider = loginAPIProvider;
    this.prefsProvider = prefsProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  @Override
  public LoginViewModel get() {
    // All three providers are resolved on every call, so each get() constructs a new
    // LoginViewModel rather than reusing one.
    return newInstance(loginAPIProvider.get(), prefsProvider.get(), pushRegistrationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginAPI> loginAPIProvider,
      Provider<Preferences> prefsProvider, Provider<PushRegistration> pushRegistrationProvider) {
    return new LoginViewModel_Factory(loginAPIProvider, prefsProvider, pushRegistrationProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly, skipping the
   * providers.
   */
  public static LoginViewModel newInstance(LoginAPI loginAPI, Preferences prefs,
      PushRegistration pushRegistration) {
    return new LoginViewModel(loginAPI, prefs, pushRegistration);
  }
}
