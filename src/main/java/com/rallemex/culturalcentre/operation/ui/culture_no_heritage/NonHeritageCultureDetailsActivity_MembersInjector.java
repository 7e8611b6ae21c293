/*
 * Gives a NonHeritageCultureDetailsActivity its presenter and Gson instance. The two providers
 * stored at construction are each read once per injectMembers call, and the results go to the
 * BaseActivity_MembersInjector helpers in the order presenter, then Gson.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonHeritageCultureDetailsActivity_MembersInjector implements MembersInjector<NonHeritageCultureDetailsActivity> {
  private final Provider<NonHeritageCultureDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public NonHeritageCultureDetailsActivity_MembersInjector(
      Provider<NonHeritageCultureDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<NonHeritageCultureDetailsActivity> create(
      Provider<NonHeritageCultureDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    // Returns a new injector on every call, and the providers passed in are stored unchanged.
    return new NonHeritageCultureDetailsActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(NonHeritageCultureDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
