/*
 * Gives callers outside this package a way to create the package-private ViewModelModule.
 */
package com.evbeno.pagem.di;

public final class ViewModelModule_Proxy {
  private ViewModelModule_Proxy() {
  }

  public static ViewModelModule newInstance() {
    return new ViewModelModule();
  }
}
