/*
 * Fills the injected PageeApi field of a ViewPageeActivity. create wraps a Provider, and
 * injectMembers takes one PageeApi from it on each call and hands it to the static injectPageeApi.
 */
package com.evbeno.pagem.activities;

import com.evbeno.pagem.network.requests.PageeApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewPageeActivity_MembersInjector implements MembersInjector<ViewPageeActivity> {
  private final Provider<PageeApi> pageeApiProvider;

  public ViewPageeActivity_MembersInjector(Provider<PageeApi> pageeApiProvider) {
    this.pageeApiProvider = pageeApiProvider;
  }

  public static MembersInjector<ViewPageeActivity> create(Provider<PageeApi> pageeApiProvider) {
    return new ViewPageeActivity_MembersInjector(pageeApiProvider);
  }

  @Override
  public void injectMembers(ViewPageeActivity instance) {
    injectPageeApi(instance, pageeApiProvider.get());
  }

  @InjectedFieldSignature("com.evbeno.pagem.activities.ViewPageeActivity.pageeApi")
  public static void injectPageeApi(ViewPageeActivity instance, PageeApi pageeApi) {
    // The field has no access modifier, so this direct assignment works only because this class
    // and ViewPageeActivity share a package.
    instance.pageeApi = pageeApi;
  }
}
