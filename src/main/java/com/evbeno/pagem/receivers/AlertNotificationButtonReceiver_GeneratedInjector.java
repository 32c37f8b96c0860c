/*
 * Declares the hook a component implements to fill an AlertNotificationButtonReceiver's fields.
 */
package com.evbeno.pagem.receivers;

public interface AlertNotificationButtonReceiver_GeneratedInjector {
  void injectAlertNotificationButtonReceiver(
      AlertNotificationButtonReceiver alertNotificationButtonReceiver);
}
