/*
 * Declares the method a dependency component uses to inject a ViewBusinessActivity.
 */
package com.evbeno.pagem.activities;

public interface ViewBusinessActivity_GeneratedInjector {
  void injectViewBusinessActivity(ViewBusinessActivity viewBusinessActivity);
}
