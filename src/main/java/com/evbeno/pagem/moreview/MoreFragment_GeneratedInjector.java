/*
 * Hilt entry point through which a MoreFragment gets its fields injected.
 */
package com.evbeno.pagem.moreview;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
