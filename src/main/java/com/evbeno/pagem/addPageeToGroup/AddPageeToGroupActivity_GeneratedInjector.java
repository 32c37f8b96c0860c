package com.evbeno.pagem.addPageeToGroup;

/**
 * Generated class from Hilt annotations. Do not modify.
 */
public interface AddPageeToGroupActivity_GeneratedInjector {
  /**
   * Hilt calls this to fill the activity's injected fields.
   */
  void injectAddPageeToGroupActivity(AddPageeToGroupActivity addPageeToGroupActivity);
}
