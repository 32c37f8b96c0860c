/*
 * Dagger Factory for PageeApi, which is built from a RestAPI and an HttpClientKotlin. get reads
 * both providers each time and hands them to newInstance, so every call returns a new PageeApi.
 */
package com.evbeno.pagem.network.requests;

import com.evbeno.pagem.network.HttpClientKotlin;
import com.evbeno.pagem.network.RestAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageeApi_Factory implements Factory<PageeApi> {
  private final Provider<RestAPI> restAPIProvider;

  private final Provider<HttpClientKotlin> httpClientKotlinProvider;

  public PageeApi_Factory(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> httpClientKotlinProvider) {
    this.restAPIProvider = restAPIProvider;
    this.httpClientKotlinProvider = httpClientKotlinProvider;
  }

  @Override
  public PageeApi get() {
    // The argument order must stay RestAPI then HttpClientKotlin to match the PageeApi constructor
    // that newInstance invokes.
    return newInstance(restAPIProvider.get(), httpClientKotlinProvider.get());
  }

  public static PageeApi_Factory create(Provider<RestAPI> restAPIProvider,
      Provider<HttpClientKotlin> httpClientKotlinProvider) {
    return new PageeApi_Factory(restAPIProvider, httpClientKotlinProvider);
  }

  public static PageeApi newInstance(RestAPI restAPI, HttpClientKotlin httpClientKotlin) {
    return new PageeApi(restAPI, httpClientKotlin);
  }
}
