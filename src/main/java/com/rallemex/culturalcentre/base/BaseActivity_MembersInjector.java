/*
 * Dagger MembersInjector that fills a BaseActivity's mPresenter and mGson fields. injectMembers
 * pulls one value from each provider on every call, the presenter before Gson, and passes them to
 * the static setters, which assign the fields directly. The injectors for the BaseActivity
 * subtypes in this package reuse those same setters instead of writing the fields themselves.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BasePresenter<?, ?>> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <T extends BasePresenter<?, ?>> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // get() runs again on each injection, so whether two activities share a presenter depends on
    // how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static <T extends BasePresenter<?, ?>> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends BasePresenter<?, ?>> void injectMGson(BaseActivity<T> instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
