/*
 * Factory that yields the RestAPI. It holds the module and three providers: the OkHttpClient, the
 * Preferences and the Application. get() resolves all three and passes them to
 * AppModule.provideRestAPI, which builds the project's HttpClient around them. The static helper
 * throws if the module returns null. The factory keeps no client, so each get() builds a new
 * RestAPI unless something outside this class scopes it.
 */
package com.evbeno.pagem.di;

import android.app.Application;

import com.evbeno.pagem.network.RestAPI;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRestAPIFactory implements Factory<RestAPI> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Preferences> pagemPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRestAPIFactory(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<Preferences> pagemPreferencesProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.pagemPreferencesProvider = pagemPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RestAPI get() {
    // The providers are resolved in constructor order: client, then preferences, then application.
    return provideRestAPI(module, clientProvider.get(), pagemPreferencesProvider.get(), applicationProvider.get());
  }

  public static AppModule_ProvideRestAPIFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider, Provider<Preferences> pagemPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideRestAPIFactory(module, clientProvider, pagemPreferencesProvider, applicationProvider);
  }

  // The parameter order here must match the module method, because the arguments are forwarded
  // positionally.
  public static RestAPI provideRestAPI(AppModule instance, OkHttpClient client,
      Preferences pagemPreferences, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestAPI(client, pagemPreferences, application));
  }
}
