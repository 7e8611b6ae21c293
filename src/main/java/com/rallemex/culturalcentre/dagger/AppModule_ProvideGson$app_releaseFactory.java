/*
 * Supplies a Gson instance to Dagger by passing each request to the AppModule it was built with,
 * and rejects a null result.
 */
package com.rallemex.culturalcentre.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGson$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module method again on every get() and caches nothing here; a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideGson$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGson$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideGson$app_releaseFactory(module);
  }

  /** Proxies {@link AppModule#provideGson$app_release()}. */
  public static Gson proxyProvideGson$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
