/*
 * Injects a BaseRichActivity by passing provider values to BaseActivity_MembersInjector's static
 * setters, which accept it since BaseRichActivity<T> is a BaseActivity<T>. Only the inherited
 * mPresenter and mGson are filled, with fresh values taken from both providers on every
 * injectMembers call.
 */
package com.rallemex.culturalcentre.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRichActivity_MembersInjector<T extends BasePresenter<?, ?>> implements MembersInjector<BaseRichActivity<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> mGsonProvider;

  public BaseRichActivity_MembersInjector(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static <T extends BasePresenter<?, ?>> MembersInjector<BaseRichActivity<T>> create(Provider<T> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new BaseRichActivity_MembersInjector<T>(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(BaseRichActivity<T> instance) {
    // The presenter is written before Gson, matching the other activity injectors here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
