/*
 * Injects a MyVolunteerActivitiesListActivity with a MyVolunteerActivitiesListPresenter and a
 * Gson. Both come from providers that are fixed when the injector is built. injectMembers forwards
 * each value with the activity to injectMPresenter and injectMGson in
 * BaseActivity_MembersInjector.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.MyVolunteerActivitiesListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVolunteerActivitiesListActivity_MembersInjector implements MembersInjector<MyVolunteerActivitiesListActivity> {
  private final Provider<MyVolunteerActivitiesListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public MyVolunteerActivitiesListActivity_MembersInjector(
      Provider<MyVolunteerActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Equivalent to the constructor but returns the MembersInjector interface type, taking the
   * presenter provider before the Gson provider.
   */
  public static MembersInjector<MyVolunteerActivitiesListActivity> create(
      Provider<MyVolunteerActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new MyVolunteerActivitiesListActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Performs two lookups per call, presenter then Gson. Injecting the same activity again fetches
   * new values from both providers rather than reusing earlier ones.
   */
  @Override
  public void injectMembers(MyVolunteerActivitiesListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
