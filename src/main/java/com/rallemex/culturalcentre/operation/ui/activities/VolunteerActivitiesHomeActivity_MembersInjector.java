/*
 * Fills the presenter and Gson of an already constructed VolunteerActivitiesHomeActivity. Values
 * come from the two providers at injection time, and BaseActivity_MembersInjector's static helpers
 * perform the writes.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesHomePresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolunteerActivitiesHomeActivity_MembersInjector implements MembersInjector<VolunteerActivitiesHomeActivity> {
  private final Provider<VolunteerActivitiesHomePresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Only stores the providers. Neither a presenter nor a Gson is created until injectMembers runs.
   */
  public VolunteerActivitiesHomeActivity_MembersInjector(
      Provider<VolunteerActivitiesHomePresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Declared to return the MembersInjector interface, so callers stay independent of this concrete
   * injector.
   */
  public static MembersInjector<VolunteerActivitiesHomeActivity> create(
      Provider<VolunteerActivitiesHomePresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new VolunteerActivitiesHomeActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(VolunteerActivitiesHomeActivity instance) {
    // The presenter is set first, then Gson. Both providers are queried on every call, so
    // injecting twice fetches new values each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
