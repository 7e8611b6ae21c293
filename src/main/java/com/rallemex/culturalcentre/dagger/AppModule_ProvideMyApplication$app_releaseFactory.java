/*
 * Wraps an AppModule as a Dagger Factory of MyApplication. get() forwards to the module's provider
 * method, and the static proxy does the same for a module the caller supplies.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.common.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyApplication$app_releaseFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideMyApplication$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // checkNotNull throws NullPointerException if the module returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(module.provideMyApplication$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMyApplication$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideMyApplication$app_releaseFactory(module);
  }

  /** Proxies {@link AppModule#provideMyApplication$app_release()}. */
  public static MyApplication proxyProvideMyApplication$app_release(AppModule instance) {
    // Applies the same null check as get(), but to the passed instance rather than the stored
    // field.
    return Preconditions.checkNotNull(instance.provideMyApplication$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
