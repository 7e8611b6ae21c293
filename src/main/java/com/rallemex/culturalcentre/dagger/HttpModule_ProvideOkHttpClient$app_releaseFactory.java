/*
 * Supplies the OkHttpClient by resolving MyApplication and BaseApi from their providers and
 * handing both to HttpModule.provideOkHttpClient$app_release. A null client is rejected. The
 * static proxy takes already-resolved arguments instead of providers, with the same null check.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.common.MyApplication;
import com.rallemex.culturalcentre.http.BaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<MyApplication> myApplicationProvider;

  private final Provider<BaseApi> baseApiProvider;

  public HttpModule_ProvideOkHttpClient$app_releaseFactory(
      HttpModule module,
      Provider<MyApplication> myApplicationProvider,
      Provider<BaseApi> baseApiProvider) {
    this.module = module;
    this.myApplicationProvider = myApplicationProvider;
    this.baseApiProvider = baseApiProvider;
  }

  /**
   * Both dependencies are resolved in argument order, application then BaseApi, on each call. With
   * the DoubleCheck providers from DaggerAppComponent, the first call builds them and later calls
   * reuse them. A null return throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient$app_release(myApplicationProvider.get(), baseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers without calling them, so creating the factory constructs nothing
   * yet.
   */
  public static HttpModule_ProvideOkHttpClient$app_releaseFactory create(
      HttpModule module,
      Provider<MyApplication> myApplicationProvider,
      Provider<BaseApi> baseApiProvider) {
    return new HttpModule_ProvideOkHttpClient$app_releaseFactory(
        module, myApplicationProvider, baseApiProvider);
  }

  /** Proxies {@link HttpModule#provideOkHttpClient$app_release(MyApplication, BaseApi)}. */
  public static OkHttpClient proxyProvideOkHttpClient$app_release(
      HttpModule instance, MyApplication myApplication, BaseApi baseApi) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient$app_release(myApplication, baseApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
