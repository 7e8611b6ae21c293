/*
 * Injects a MyActivitiesListFragment with a MyActivitiesListPresenter and a Gson. Both values come
 * from providers stored once at construction. Assignment is delegated to the static helpers in
 * BaseFragment_MembersInjector, which take the fragment and the value.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.MyActivitiesListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivitiesListFragment_MembersInjector implements MembersInjector<MyActivitiesListFragment> {
  private final Provider<MyActivitiesListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public MyActivitiesListFragment_MembersInjector(
      Provider<MyActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static wrapper around the constructor that exposes the result only through the MembersInjector
   * interface.
   */
  public static MembersInjector<MyActivitiesListFragment> create(
      Provider<MyActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new MyActivitiesListFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Presenter first, then Gson. Each provider is asked once per call, and the results are not kept
   * by this injector.
   */
  @Override
  public void injectMembers(MyActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
