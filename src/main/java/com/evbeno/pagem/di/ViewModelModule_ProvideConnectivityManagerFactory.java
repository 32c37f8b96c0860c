/*
 * Dagger factory for ViewModelModule's ConnectivityManager binding. Each get pulls an Application
 * from its provider and hands it to the module, with no caching, so every call makes a fresh
 * system-service lookup. The static methods let callers create the factory or run the binding
 * directly.
 */
package com.evbeno.pagem.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ViewModelModule module;

  private final Provider<Application> applicationProvider;

  public ViewModelModule_ProvideConnectivityManagerFactory(ViewModelModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static ViewModelModule_ProvideConnectivityManagerFactory create(ViewModelModule module,
      Provider<Application> applicationProvider) {
    return new ViewModelModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(ViewModelModule instance,
      Application application) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
  }
}
