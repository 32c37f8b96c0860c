/*
 * Static holder whose one method returns a new AppModule. The private constructor prevents
 * instances of the holder itself.
 */
package com.evbeno.pagem.di;

@SuppressWarnings("unchecked")
public final class AppModule_Proxy {
  private AppModule_Proxy() {
  }

  public static AppModule newInstance() {
    return new AppModule();
  }
}
