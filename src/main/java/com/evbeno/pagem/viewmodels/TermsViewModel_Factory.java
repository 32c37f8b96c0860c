/*
 * Supplies TermsViewModel instances to the injection framework. On each get call it resolves
 * LaunchAPI from its provider and passes it to the constructor.
 */
package com.evbeno.pagem.viewmodels;

import com.evbeno.pagem.network.requests.LaunchAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<LaunchAPI> launchAPIProvider;

  public TermsViewModel_Factory(Provider<LaunchAPI> launchAPIProvider) {
    this.launchAPIProvider = launchAPIProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(launchAPIProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<LaunchAPI> launchAPIProvider) {
    return new TermsViewModel_Factory(launchAPIProvider);
  }

  /**
   * Builds the view model directly from a LaunchAPI already in hand, without going through a
   * provider.
   */
  public static TermsViewModel newInstance(LaunchAPI launchAPI) {
    return new TermsViewModel(launchAPI);
  }
}
