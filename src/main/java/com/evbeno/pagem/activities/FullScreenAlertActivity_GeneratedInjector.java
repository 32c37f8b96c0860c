/*
 * Declares the method a dependency component uses to inject a FullScreenAlertActivity.
 */
package com.evbeno.pagem.activities;

public interface FullScreenAlertActivity_GeneratedInjector {
  void injectFullScreenAlertActivity(FullScreenAlertActivity fullScreenAlertActivity);
}
