/*
 * Injects a VolunteerActivitiesListFragment with a VolunteerActivitiesListPresenter and a Gson.
 * Both providers are final and set once in the constructor. injectMembers sends each fetched
 * value, along with the fragment, to injectMPresenter and injectMGson in
 * BaseFragment_MembersInjector.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolunteerActivitiesListFragment_MembersInjector implements MembersInjector<VolunteerActivitiesListFragment> {
  private final Provider<VolunteerActivitiesListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public VolunteerActivitiesListFragment_MembersInjector(
      Provider<VolunteerActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static alternative to the constructor. It takes the same two providers and returns the
   * injector typed as MembersInjector of VolunteerActivitiesListFragment.
   */
  public static MembersInjector<VolunteerActivitiesListFragment> create(
      Provider<VolunteerActivitiesListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new VolunteerActivitiesListFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * The presenter is fetched and injected before the Gson. Both providers are consulted again on
   * every call, since this injector keeps no values of its own.
   */
  @Override
  public void injectMembers(VolunteerActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
