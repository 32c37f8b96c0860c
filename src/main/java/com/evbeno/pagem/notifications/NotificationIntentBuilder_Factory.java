/*
 * Builds NotificationIntentBuilder objects from the Application and a PermissionManager. create()
 * stores both providers. get() resolves each one per call and passes them to newInstance, which
 * calls the constructor directly. The Application serves as the Context the builder keeps for
 * making intents and notifications.
 */
package com.evbeno.pagem.notifications;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationIntentBuilder_Factory implements Factory<NotificationIntentBuilder> {
  private final Provider<Application> applicationProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public NotificationIntentBuilder_Factory(Provider<Application> applicationProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationIntentBuilder get() {
    // Both providers are called on every get(), so whether builders share one PermissionManager
    // depends on how that provider is scoped.
    return newInstance(applicationProvider.get(), permissionManagerProvider.get());
  }

  public static NotificationIntentBuilder_Factory create(
      Provider<Application> applicationProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new NotificationIntentBuilder_Factory(applicationProvider, permissionManagerProvider);
  }

  // Accepts the Application typed as Application, matching the constructor, which keeps it as a
  // plain Context.
  public static NotificationIntentBuilder newInstance(Application context,
      PermissionManager permissionManager) {
    return new NotificationIntentBuilder(context, permissionManager);
  }
}
