/*
 * Injects a NonHeritageCultureFragment using two providers captured at construction. injectMembers
 * asks each provider for a value and hands it to BaseFragment_MembersInjector, setting the
 * presenter before the Gson instance.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureFragmentPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonHeritageCultureFragment_MembersInjector implements MembersInjector<NonHeritageCultureFragment> {
  private final Provider<NonHeritageCultureFragmentPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public NonHeritageCultureFragment_MembersInjector(
      Provider<NonHeritageCultureFragmentPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<NonHeritageCultureFragment> create(
      Provider<NonHeritageCultureFragmentPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new NonHeritageCultureFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(NonHeritageCultureFragment instance) {
    // The fragment helper is used here rather than the activity helper, because the target is a
    // fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
