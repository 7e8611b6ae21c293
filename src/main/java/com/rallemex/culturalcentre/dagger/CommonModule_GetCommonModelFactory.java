/*
 * Builds a CommonModel for Dagger by first getting an ApiService from its provider and then
 * passing it to CommonModule.getCommonModel. Both the module and the provider are fixed at
 * construction.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.subscribers.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetCommonModelFactory implements Factory<CommonModel> {
  private final CommonModule module;

  private final Provider<ApiService> apiServiceProvider;

  public CommonModule_GetCommonModelFactory(CommonModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CommonModel get() {
    // Order matters: apiServiceProvider.get() runs before the module call, so a failure there
    // stops get() before getCommonModel is reached. A null model throws NullPointerException.
    return Preconditions.checkNotNull(module.getCommonModel(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_GetCommonModelFactory create(CommonModule module, Provider<ApiService> apiServiceProvider) {
    return new CommonModule_GetCommonModelFactory(module, apiServiceProvider);
  }

  /** Proxies {@link CommonModule#getCommonModel(ApiService)}. */
  public static CommonModel proxyGetCommonModel(CommonModule instance, ApiService apiService) {
    // Takes an ApiService directly and bypasses the provider.
    return Preconditions.checkNotNull(instance.getCommonModel(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
