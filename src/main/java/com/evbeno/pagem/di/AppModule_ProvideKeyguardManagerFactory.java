/*
 * Factory that yields the system KeyguardManager. get() fetches the Application and lets
 * AppModule.provideKeyguardManager read KEYGUARD_SERVICE from it, casting the result. Because
 * getSystemService can return null, the static helper's null check is where an absent service
 * surfaces, as an exception.
 */
package com.evbeno.pagem.di;

import android.app.Application;
import android.app.KeyguardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideKeyguardManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideKeyguardManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideKeyguardManagerFactory(module, applicationProvider);
  }

  // Runs the module call and the null check in one step for callers that already hold the
  // Application.
  public static KeyguardManager provideKeyguardManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardManager(application));
  }
}
