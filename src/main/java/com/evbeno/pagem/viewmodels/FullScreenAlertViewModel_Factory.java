/*
 * Builds FullScreenAlertViewModel for Dagger from four providers: a KeyguardManager, a
 * NotificationResponseService, Preferences and a Handler used for time-outs. Each get call pulls
 * one value from every provider and passes them to newInstance, which calls the constructor
 * directly. create only wraps the providers and resolves none of them, so no dependency is made
 * until get runs.
 */
package com.evbeno.pagem.viewmodels;

import android.app.KeyguardManager;
import android.os.Handler;

import com.evbeno.pagem.notifications.NotificationResponseService;
import com.evbeno.pagem.persistence.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullScreenAlertViewModel_Factory implements Factory<FullScreenAlertViewModel> {
  // Providers are stored instead of values, so each get resolves all four dependencies again.
  private final Provider<KeyguardManager> keyguardManagerProvider;

  private final Provider<NotificationResponseService> notificationResponseServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Handler> timeOutHandlerProvider;

  public FullScreenAlertViewModel_Factory(Provider<KeyguardManager> keyguardManagerProvider,
      Provider<NotificationResponseService> notificationResponseServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Handler> timeOutHandlerProvider) {
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.notificationResponseServiceProvider = notificationResponseServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeOutHandlerProvider = timeOutHandlerProvider;
  }

  @Override
  public FullScreenAlertViewModel get() {
    // The argument order must match the constructor's parameters. All four types differ, so a
    // swapped pair fails to compile.
    return newInstance(keyguardManagerProvider.get(), notificationResponseServiceProvider.get(), preferencesProvider.get(), timeOutHandlerProvider.get());
  }

  public static FullScreenAlertViewModel_Factory create(
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<NotificationResponseService> notificationResponseServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<Handler> timeOutHandlerProvider) {
    return new FullScreenAlertViewModel_Factory(keyguardManagerProvider, notificationResponseServiceProvider, preferencesProvider, timeOutHandlerProvider);
  }

  // Builds the view model from values that are already available, without going through any
  // provider.
  public static FullScreenAlertViewModel newInstance(KeyguardManager keyguardManager,
      NotificationResponseService notificationResponseService, Preferences preferences,
      Handler timeOutHandler) {
    return new FullScreenAlertViewModel(keyguardManager, notificationResponseService, preferences, timeOutHandler);
  }
}
