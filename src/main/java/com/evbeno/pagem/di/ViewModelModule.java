/*
 * Module listed in MyApp_HiltComponents.ViewModelC, so its bindings reach that component's view
 * models.
 */
package com.evbeno.pagem.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import dagger.Provides;

@dagger.Module
final class ViewModelModule {
  @Provides
  ConnectivityManager provideConnectivityManager(Application application) {
    return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Provides
  Handler provideHandler() {
    // Bound to the main looper, so posted work runs on the UI thread whichever thread injects it.
    // The binding is unscoped, so each injection gets a new Handler.
    return new Handler(Looper.getMainLooper());
  }

}
