/*
 * Sets ViewBusinessActivity's BusinessAPI field. injectMembers takes one instance from the
 * provider and hands it to the static injectBusinessAPI, which writes the package-visible field
 * directly.
 */
package com.evbeno.pagem.activities;

import com.evbeno.pagem.network.requests.BusinessAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBusinessActivity_MembersInjector implements MembersInjector<ViewBusinessActivity> {
  private final Provider<BusinessAPI> businessAPIProvider;

  public ViewBusinessActivity_MembersInjector(Provider<BusinessAPI> businessAPIProvider) {
    this.businessAPIProvider = businessAPIProvider;
  }

  public static MembersInjector<ViewBusinessActivity> create(
      Provider<BusinessAPI> businessAPIProvider) {
    return new ViewBusinessActivity_MembersInjector(businessAPIProvider);
  }

  @Override
  public void injectMembers(ViewBusinessActivity instance) {
    // The field must be filled before the activity's onCreate builds its view model factory,
    // because the factory reads it.
    injectBusinessAPI(instance, businessAPIProvider.get());
  }

  public static void injectBusinessAPI(ViewBusinessActivity instance, BusinessAPI businessAPI) {
    instance.businessAPI = businessAPI;
  }
}
