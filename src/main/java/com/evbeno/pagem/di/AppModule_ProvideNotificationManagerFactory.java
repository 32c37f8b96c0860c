/*
 * Factory that yields the system NotificationManager. get() resolves the Application and calls
 * AppModule.provideNotificationManager, which reads NOTIFICATION_SERVICE and casts it.
 * getSystemService may return null, and the static helper then throws instead of handing back a
 * null manager. This class stores no manager between calls.
 */
package com.evbeno.pagem.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, applicationProvider);
  }

  // This is the single path for both get() and direct callers, so the null check always runs.
  public static NotificationManager provideNotificationManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(application));
  }
}
