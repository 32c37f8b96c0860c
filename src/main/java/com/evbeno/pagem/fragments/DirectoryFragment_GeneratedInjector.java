/*
 * Declares the one method that injects a DirectoryFragment's fields.
 */
package com.evbeno.pagem.fragments;

public interface DirectoryFragment_GeneratedInjector {
  void injectDirectoryFragment(DirectoryFragment directoryFragment);
}
