/*
 * Builds a PushyWrapperImpl for Dagger: each get() call takes an Application from its provider and
 * passes it through newInstance to the PushyWrapperImpl constructor.
 */
package com.evbeno.pagem.notifications;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushyWrapperImpl_Factory implements Factory<PushyWrapperImpl> {
  private final Provider<Application> applicationProvider;

  public PushyWrapperImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushyWrapperImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static PushyWrapperImpl_Factory create(Provider<Application> applicationProvider) {
    return new PushyWrapperImpl_Factory(applicationProvider);
  }

  /**
   * Lets callers that already hold the Application skip the provider.
   */
  public static PushyWrapperImpl newInstance(Application application) {
    return new PushyWrapperImpl(application);
  }
}
