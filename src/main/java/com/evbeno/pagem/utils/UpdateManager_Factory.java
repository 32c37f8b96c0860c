/*
 * Builds an UpdateManager for Dagger: each get() call takes an AppUpdateManager from its provider
 * and passes it through newInstance to the UpdateManager constructor.
 */
package com.evbeno.pagem.utils;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public UpdateManager_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public UpdateManager get() {
    return newInstance(appUpdateManagerProvider.get());
  }

  public static UpdateManager_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new UpdateManager_Factory(appUpdateManagerProvider);
  }

  /**
   * Static path for callers that already hold the AppUpdateManager.
   */
  public static UpdateManager newInstance(AppUpdateManager appUpdateManager) {
    return new UpdateManager(appUpdateManager);
  }
}
