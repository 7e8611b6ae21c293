/*
 * Supplies ApiService by resolving a Retrofit from its provider and passing it to
 * HttpModule.provideApiService$app_release, rejecting a null result. The static proxy does the
 * same for callers that already hold a Retrofit. create is the entry point the component uses when
 * wiring the chain.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.http.subscribers.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiService$app_releaseFactory implements Factory<ApiService> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiService$app_releaseFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Retrofit is pulled on every call; any caching comes from the provider handed in, such as the
   * DoubleCheck wrapper in DaggerAppComponent. A null from the module throws NullPointerException
   * with the given message.
   */
  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiService$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideApiService$app_releaseFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiService$app_releaseFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideApiService$app_release(Retrofit)}. */
  public static ApiService proxyProvideApiService$app_release(
      HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService$app_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
