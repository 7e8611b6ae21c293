/*
 * Injects a BaseListFragment through BaseFragment_MembersInjector's static setters, which take it
 * because BaseListFragment<D, T> is a BaseFragment<T>. The result is that the inherited mPresenter
 * and mGson fields are set. D, the list's item type, is unused here; T alone matches the presenter
 * provider to the fragment.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<D, T extends BasePresenter<?, ?>> implements MembersInjector<BaseListFragment<D, T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseListFragment_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <D, T extends BasePresenter<?, ?>> MembersInjector<BaseListFragment<D, T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseListFragment_MembersInjector<D, T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<D, T> instance) {
    // Each provider is asked once per injection, presenter first, then Gson.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
