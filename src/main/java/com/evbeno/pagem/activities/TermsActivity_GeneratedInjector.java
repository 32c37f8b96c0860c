/*
 * Declares the method a dependency component uses to inject a TermsActivity.
 */
package com.evbeno.pagem.activities;

public interface TermsActivity_GeneratedInjector {
  void injectTermsActivity(TermsActivity termsActivity);
}
