/*
 * Dagger factory for ViewModelModule's Handler binding. Each get delegates to the module, so every
 * call returns a new main-looper Handler.
 */
package com.evbeno.pagem.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideHandlerFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static ViewModelModule_ProvideHandlerFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(ViewModelModule instance) {
    // A null return throws NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
