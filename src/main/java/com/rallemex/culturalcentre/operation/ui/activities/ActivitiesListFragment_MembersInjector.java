/*
 * Injects an ActivitiesListFragment with an ActivitiesListFragmentPresenter and a Gson. Both
 * assignments are delegated to the static helpers in BaseFragment_MembersInjector, so the
 * assignment logic lives there and not in this class.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.ActivitiesListFragmentPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesListFragment_MembersInjector implements MembersInjector<ActivitiesListFragment> {
  private final Provider<ActivitiesListFragmentPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public ActivitiesListFragment_MembersInjector(
      Provider<ActivitiesListFragmentPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector typed as MembersInjector of
   * ActivitiesListFragment.
   */
  public static MembersInjector<ActivitiesListFragment> create(
      Provider<ActivitiesListFragmentPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new ActivitiesListFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Presenter first, then Gson. Each provider's get runs exactly once per call.
   */
  @Override
  public void injectMembers(ActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
