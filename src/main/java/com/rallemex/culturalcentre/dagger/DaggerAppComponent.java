/*
 * Builds the application's object graph. The Builder collects the module instances, and the
 * component wraps each factory in a DoubleCheck provider, so each of MyApplication, BaseApi,
 * OkHttpClient, Retrofit, ApiService and Gson is created at most once per component and then
 * reused. The HTTP objects form a chain: the OkHttpClient provider draws on the MyApplication and
 * BaseApi providers, Retrofit on OkHttpClient, and ApiService on Retrofit. Asking for ApiService
 * therefore builds the whole chain on first use.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.common.MyApplication;
import com.rallemex.culturalcentre.http.BaseApi;
import com.rallemex.culturalcentre.http.subscribers.ApiService;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideMyApplication$app_releaseProvider;

  private Provider<BaseApi> getBaseApi$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<ApiService> provideApiService$app_releaseProvider;

  private Provider<Gson> provideGson$app_releaseProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * every module before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that receives it as an argument,
   * or that factory would capture a null. Nothing is constructed here; the wrapped factories run
   * only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMyApplication$app_releaseProvider =
        DoubleCheck.provider(AppModule_ProvideMyApplication$app_releaseFactory.create(builder.appModule));

    this.getBaseApi$app_releaseProvider =
        DoubleCheck.provider(BaseApiModule_GetBaseApi$app_releaseFactory.create(builder.baseApiModule));

    // The client factory receives the application and BaseApi providers, not their values, so
    // those are resolved only when the client is first requested.
    this.provideOkHttpClient$app_releaseProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClient$app_releaseFactory.create(
                builder.httpModule, provideMyApplication$app_releaseProvider, getBaseApi$app_releaseProvider));

    this.provideRetrofit$app_releaseProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofit$app_releaseFactory.create(
                builder.httpModule, provideOkHttpClient$app_releaseProvider));

    this.provideApiService$app_releaseProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiService$app_releaseFactory.create(
                builder.httpModule, provideRetrofit$app_releaseProvider));

    // Gson takes no other provider from this graph, so its place in the sequence does not matter.
    this.provideGson$app_releaseProvider =
        DoubleCheck.provider(AppModule_ProvideGson$app_releaseFactory.create(builder.appModule));
  }

  @Override
  public MyApplication getMyApplication() {
    return provideMyApplication$app_releaseProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return provideApiService$app_releaseProvider.get();
  }

  @Override
  public BaseApi getBaseApi() {
    return getBaseApi$app_releaseProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGson$app_releaseProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private BaseApiModule baseApiModule;

    private Builder() {}

    /**
     * AppModule and BaseApiModule have no default, and a missing one throws IllegalStateException
     * naming its class. HttpModule falls back to a fresh instance made with its no-argument
     * constructor.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (baseApiModule == null) {
        throw new IllegalStateException(BaseApiModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at the setter rather than at build. A later call replaces an
     * earlier module; the same holds for the other two setters.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder baseApiModule(BaseApiModule baseApiModule) {
      this.baseApiModule = Preconditions.checkNotNull(baseApiModule);
      return this;
    }
  }
}
