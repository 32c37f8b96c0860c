/*
 * Factory that yields an AudioPlayer. get() fetches the Application and calls
 * AppModule.provideAudioPlayer, which constructs a new AudioPlayer around it. Each get() therefore
 * produces a separate player unless something outside this class caches the result. The static
 * helper throws rather than pass on a null.
 */
package com.evbeno.pagem.di;

import android.app.Application;

import com.evbeno.pagem.notifications.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAudioPlayerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(module, applicationProvider.get());
  }

  public static AppModule_ProvideAudioPlayerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAudioPlayerFactory(module, applicationProvider);
  }

  // Callable directly with an Application already in hand, which bypasses the provider.
  public static AudioPlayer provideAudioPlayer(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayer(application));
  }
}
