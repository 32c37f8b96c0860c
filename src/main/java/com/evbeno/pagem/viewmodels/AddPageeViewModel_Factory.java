/*
 * Builds AddPageeViewModel instances for Dagger. The factory keeps a Provider of PageeApi, and
 * each get call pulls a PageeApi from it and hands it to newInstance, which calls the constructor.
 */
package com.evbeno.pagem.viewmodels;

import com.evbeno.pagem.network.requests.PageeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPageeViewModel_Factory implements Factory<AddPageeViewModel> {
  private final Provider<PageeApi> pageeApiProvider;

  public AddPageeViewModel_Factory(Provider<PageeApi> pageeApiProvider) {
    this.pageeApiProvider = pageeApiProvider;
  }

  @Override
  public AddPageeViewModel get() {
    // The provider is asked at each call, so how often a new PageeApi is made depends on the
    // provider's own binding.
    return newInstance(pageeApiProvider.get());
  }

  public static AddPageeViewModel_Factory create(Provider<PageeApi> pageeApiProvider) {
    return new AddPageeViewModel_Factory(pageeApiProvider);
  }

  public static AddPageeViewModel newInstance(PageeApi pageeApi) {
    return new AddPageeViewModel(pageeApi);
  }
}
