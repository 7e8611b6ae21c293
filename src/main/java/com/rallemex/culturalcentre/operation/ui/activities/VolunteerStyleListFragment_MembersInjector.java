/*
 * Injects a VolunteerStyleListFragment with a VolunteerStyleListPresenter and a Gson. Both values
 * are read from providers stored once at construction. Each value is forwarded with the fragment
 * to the static helpers in BaseFragment_MembersInjector, which carry out the assignment.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolunteerStyleListFragment_MembersInjector implements MembersInjector<VolunteerStyleListFragment> {
  private final Provider<VolunteerStyleListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public VolunteerStyleListFragment_MembersInjector(
      Provider<VolunteerStyleListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static wrapper over the constructor that takes the presenter provider before the Gson provider
   * and returns the MembersInjector interface type.
   */
  public static MembersInjector<VolunteerStyleListFragment> create(
      Provider<VolunteerStyleListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new VolunteerStyleListFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Queries the presenter provider and then the Gson provider once each per call. Nothing is
   * cached between calls.
   */
  @Override
  public void injectMembers(VolunteerStyleListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
