/*
 * Injects FirebaseMessagingServiceImpl from a service-scoped component at the start of onCreate,
 * before FirebaseMessagingService's own onCreate runs. The ServiceComponentManager is made on
 * first use under componentManagerLock, and the injected flag stops a second injection if onCreate
 * or inject runs again.
 */
package com.evbeno.pagem.notifications;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the form Hilt's processor generates it: this build runs no Hilt processor.
 */
public abstract class Hilt_FirebaseMessagingServiceImpl extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means a subclass's onCreate, after its super call, already sees its injected
    // fields.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked check on the volatile field avoids taking the lock once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseMessagingServiceImpl_GeneratedInjector) this.generatedComponent()).injectFirebaseMessagingServiceImpl(UnsafeCasts.<FirebaseMessagingServiceImpl>unsafeCast(this));
    }
  }
}
