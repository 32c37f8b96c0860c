/*
 * Declares the method a dependency component uses to inject a MainActivity.
 */
package com.evbeno.pagem.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
