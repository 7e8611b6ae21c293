/*
 * Injects a BaseWebViewTextActivity by handing provider values to BaseActivity_MembersInjector's
 * static setters; that compiles because it is a BaseActivity<T>. Only the inherited mPresenter and
 * mGson are set, and both providers are asked again each time injectMembers runs.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebViewTextActivity_MembersInjector<T extends BasePresenter<?, ?>> implements MembersInjector<BaseWebViewTextActivity<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseWebViewTextActivity_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <T extends BasePresenter<?, ?>> MembersInjector<BaseWebViewTextActivity<T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseWebViewTextActivity_MembersInjector<T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseWebViewTextActivity<T> instance) {
    // Presenter before Gson, in line with the base injector's order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
