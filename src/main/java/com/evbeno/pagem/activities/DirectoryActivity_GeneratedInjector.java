/*
 * Declares one method taking a DirectoryActivity, through which its injected fields are filled.
 */
package com.evbeno.pagem.activities;

public interface DirectoryActivity_GeneratedInjector {
  void injectDirectoryActivity(DirectoryActivity directoryActivity);
}
