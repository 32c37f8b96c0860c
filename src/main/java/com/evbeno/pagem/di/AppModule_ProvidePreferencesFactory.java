/*
 * Factory that yields the app's Preferences wrapper. get() resolves SharedPreferences from its
 * provider, which the module opens from a named private file. It then passes them to
 * AppModule.providePreferences, which wraps them in a new Preferences. The static helper throws on
 * a null result. Each call wraps afresh, and no instance is kept here.
 */
package com.evbeno.pagem.di;

import android.content.SharedPreferences;

import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferencesFactory(module, sharedPreferencesProvider);
  }

  // Lets a caller that already holds SharedPreferences obtain the wrapper without a factory.
  public static Preferences providePreferences(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(sharedPreferences));
  }
}
