/*
 * Dagger MembersInjector that fills a BaseFragment's mPresenter and mGson fields. injectMembers
 * takes one value from each provider on every call, the presenter first and then Gson, and assigns
 * them through the static setters. BaseListFragment_MembersInjector calls these same setters, so
 * the field writes happen in one place.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter<?, ?>> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseFragment_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <T extends BasePresenter<?, ?>> MembersInjector<BaseFragment<T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseFragment_MembersInjector<T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // A new get() happens for every fragment injected, so any sharing of presenters comes only
    // from the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static <T extends BasePresenter<?, ?>> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <T extends BasePresenter<?, ?>> void injectMGson(BaseFragment<T> instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
