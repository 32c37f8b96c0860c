/*
 * Factory that yields the PushyWrapper. get() resolves the Application and calls
 * AppModule.providePushyWrapper, which always builds a PushyWrapperImpl, so callers see only the
 * interface type. The static helper turns a null result into an exception, and nothing is cached
 * between calls.
 */
package com.evbeno.pagem.di;

import android.app.Application;

import com.evbeno.pagem.notifications.PushyWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePushyWrapperFactory implements Factory<PushyWrapper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePushyWrapperFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushyWrapper get() {
    return providePushyWrapper(module, applicationProvider.get());
  }

  public static AppModule_ProvidePushyWrapperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePushyWrapperFactory(module, applicationProvider);
  }

  // Static entry that performs the module call plus the null check.
  public static PushyWrapper providePushyWrapper(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePushyWrapper(application));
  }
}
