/*
 * Declares the hook a component implements to fill a PushyNotificationReceiver's fields.
 */
package com.evbeno.pagem.notifications;

public interface PushyNotificationReceiver_GeneratedInjector {
  void injectPushyNotificationReceiver(PushyNotificationReceiver pushyNotificationReceiver);
}
