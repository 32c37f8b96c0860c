/*
 * Factory for the Ktor HttpClient. It needs no providers, only the module, whose provideHttpClient
 * forwards to HttpClientKotlinKt.getKtorHttpClient. The static helper rejects a null client with
 * an exception.
 */
package com.evbeno.pagem.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  public AppModule_ProvideHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(module);
  }

  public static AppModule_ProvideHttpClientFactory create(AppModule module) {
    return new AppModule_ProvideHttpClientFactory(module);
  }

  // Both get() and outside callers go through this method.
  public static HttpClient provideHttpClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
