package com.evbeno.pagem.di;

/**
 * Entry point that injects the {@link MyApp} application.
 */
public interface MyApp_GeneratedInjector {
  /**
   * Fills the fields of an existing MyApp and creates no new instance.
   */
  void injectMyApp(MyApp myApp);
}
