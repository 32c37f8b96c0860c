/*
 * Declares one method taking an AddPageeActivity, through which its dependencies are injected.
 */
package com.evbeno.pagem.activities;

public interface AddPageeActivity_GeneratedInjector {
  void injectAddPageeActivity(AddPageeActivity addPageeActivity);
}
