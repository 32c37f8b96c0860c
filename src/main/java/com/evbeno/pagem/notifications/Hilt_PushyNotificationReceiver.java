/*
 * Injects PushyNotificationReceiver at the start of every onReceive, using the component found
 * from the broadcast's context, so a subclass must call super.onReceive before it uses injected
 * fields.
 */
package com.evbeno.pagem.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the form Hilt's processor generates it: this build runs no Hilt processor.
 */
public abstract class Hilt_PushyNotificationReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PushyNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPushyNotificationReceiver(UnsafeCasts.<PushyNotificationReceiver>unsafeCast(this));
          // Set only after injection returns, so an injection that throws leaves the flag false
          // and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
