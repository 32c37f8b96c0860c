/*
 * Factory that yields the Play AppUpdateManager. get() pulls the Application from its provider and
 * hands it to AppModule.provideAppUpdateManager, which calls AppUpdateManagerFactory.create. The
 * static helper throws if the module returns null, so get() never returns null. The factory keeps
 * no instance of its own, and any reuse across calls is decided outside it.
 */
package com.evbeno.pagem.di;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppUpdateManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, applicationProvider.get());
  }

  // create only wraps the constructor.
  public static AppModule_ProvideAppUpdateManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppUpdateManagerFactory(module, applicationProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(AppModule instance,
      Application application) {
    // Performs the null check on the module's result before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(application));
  }
}
