/*
 * Injects an InheritorListFragment with its presenter and Gson instance. Values come from the two
 * stored providers and go through BaseFragment_MembersInjector, the fragment counterpart of the
 * activity helpers, on every injectMembers call.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.InheritorListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InheritorListFragment_MembersInjector implements MembersInjector<InheritorListFragment> {
  /**
   * Typed to InheritorListPresenter, so only that presenter type can be supplied for this
   * fragment.
   */
  private final Provider<InheritorListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public InheritorListFragment_MembersInjector(
      Provider<InheritorListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<InheritorListFragment> create(
      Provider<InheritorListPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new InheritorListFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(InheritorListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
