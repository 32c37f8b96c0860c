/*
 * Builds PageeViewModel instances for Dagger. The factory keeps a Provider of PageeApi, and each
 * get call pulls a PageeApi from it and passes it to newInstance, which calls the constructor.
 */
package com.evbeno.pagem.viewmodels;

import com.evbeno.pagem.network.requests.PageeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageeViewModel_Factory implements Factory<PageeViewModel> {
  private final Provider<PageeApi> pageeApiProvider;

  public PageeViewModel_Factory(Provider<PageeApi> pageeApiProvider) {
    this.pageeApiProvider = pageeApiProvider;
  }

  @Override
  public PageeViewModel get() {
    // The provider is asked at each call, so its own binding decides whether instances share one
    // PageeApi.
    return newInstance(pageeApiProvider.get());
  }

  public static PageeViewModel_Factory create(Provider<PageeApi> pageeApiProvider) {
    return new PageeViewModel_Factory(pageeApiProvider);
  }

  public static PageeViewModel newInstance(PageeApi pageeApi) {
    return new PageeViewModel(pageeApi);
  }
}
