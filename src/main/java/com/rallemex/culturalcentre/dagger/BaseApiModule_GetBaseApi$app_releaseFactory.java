/*
 * Exposes BaseApiModule's BaseApi provider as a Dagger Factory that holds one module reference,
 * set at construction.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.BaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApiModule_GetBaseApi$app_releaseFactory implements Factory<BaseApi> {
  private final BaseApiModule module;

  public BaseApiModule_GetBaseApi$app_releaseFactory(BaseApiModule module) {
    this.module = module;
  }

  @Override
  public BaseApi get() {
    // Each call reaches the module again, so whether the same BaseApi comes back depends on the
    // module, not on this factory.
    return Preconditions.checkNotNull(module.getBaseApi$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; both just store the module.
   */
  public static BaseApiModule_GetBaseApi$app_releaseFactory create(BaseApiModule module) {
    return new BaseApiModule_GetBaseApi$app_releaseFactory(module);
  }

  /** Proxies {@link BaseApiModule#getBaseApi$app_release()}. */
  public static BaseApi proxyGetBaseApi$app_release(BaseApiModule instance) {
    return Preconditions.checkNotNull(instance.getBaseApi$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
