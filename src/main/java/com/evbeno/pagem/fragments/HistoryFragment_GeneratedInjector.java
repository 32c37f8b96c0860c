/*
 * Hilt entry-point interface for injecting HistoryFragment's members.
 */
package com.evbeno.pagem.fragments;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
