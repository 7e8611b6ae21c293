/*
 * Fills the injected members of an ActivitiesDetailsActivity. It holds a provider for a
 * VolunteerActivitiesPresenter and a provider for a Gson. injectMembers hands one value from each,
 * together with the activity, to the static helpers in BaseActivity_MembersInjector rather than
 * assigning anything itself.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesDetailsActivity_MembersInjector implements MembersInjector<ActivitiesDetailsActivity> {
  private final Provider<VolunteerActivitiesPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public ActivitiesDetailsActivity_MembersInjector(
      Provider<VolunteerActivitiesPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ActivitiesDetailsActivity> create(
      Provider<VolunteerActivitiesPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new ActivitiesDetailsActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * The presenter is fetched and passed before the Gson. Both providers are queried again on every
   * call, so injecting the same activity twice repeats both lookups.
   */
  @Override
  public void injectMembers(ActivitiesDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
