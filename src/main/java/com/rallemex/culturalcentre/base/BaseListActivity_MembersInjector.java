/*
 * Injects a BaseListActivity by calling BaseActivity_MembersInjector's static setters, which
 * accept it only because BaseListActivity<D, T> is a BaseActivity<T>. The fields filled are
 * therefore the inherited mPresenter and mGson. The item type D plays no part in injection; only T
 * links the presenter provider to the target.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<D, T extends BasePresenter<?, ?>> implements MembersInjector<BaseListActivity<D, T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseListActivity_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <D, T extends BasePresenter<?, ?>> MembersInjector<BaseListActivity<D, T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseListActivity_MembersInjector<D, T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<D, T> instance) {
    // The presenter is set before Gson, in the same order as the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
