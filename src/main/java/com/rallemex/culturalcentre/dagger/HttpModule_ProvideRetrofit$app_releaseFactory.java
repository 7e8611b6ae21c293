/*
 * Supplies Retrofit from HttpModule.provideRetrofit$app_release, using an OkHttpClient pulled from
 * its provider, and rejects a null result. In the component it is the link between the client
 * factory and the ApiService factory.
 */
package com.rallemex.culturalcentre.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpModule_ProvideRetrofit$app_releaseFactory(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Pulling the client first means building Retrofit also builds the OkHttpClient, and through it
   * the application and BaseApi, if they do not exist yet.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit$app_release(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideRetrofit$app_releaseFactory create(
      HttpModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpModule_ProvideRetrofit$app_releaseFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link HttpModule#provideRetrofit$app_release(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit$app_release(
      HttpModule instance, OkHttpClient okHttpClient) {
    // For callers holding a ready client; applies the same null rule as get().
    return Preconditions.checkNotNull(
        instance.provideRetrofit$app_release(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
