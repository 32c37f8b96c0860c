/*
 * Builds HistoryViewModel instances for Dagger. The factory keeps a Provider of HistoryAPI, and
 * each get call pulls one HistoryAPI from it and passes it to newInstance, which calls the
 * constructor. create only wraps the provider.
 */
package com.evbeno.pagem.viewmodels;

import com.evbeno.pagem.network.requests.HistoryAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<HistoryAPI> historyAPIProvider;

  public HistoryViewModel_Factory(Provider<HistoryAPI> historyAPIProvider) {
    this.historyAPIProvider = historyAPIProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The provider is asked again on every get, so each view model receives whatever HistoryAPI
    // the provider returns at that moment.
    return newInstance(historyAPIProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryAPI> historyAPIProvider) {
    return new HistoryViewModel_Factory(historyAPIProvider);
  }

  public static HistoryViewModel newInstance(HistoryAPI historyAPI) {
    return new HistoryViewModel(historyAPI);
  }
}
