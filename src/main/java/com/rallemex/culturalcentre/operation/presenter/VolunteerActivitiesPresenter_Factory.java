/*
 * Builds VolunteerActivitiesPresenter objects for Dagger's dependency graph. It takes one
 * CommonModel and one VolunteerActivitiesDetailsActivityView from two providers that are fixed at
 * construction. Both the create method and the public constructor yield a factory that holds those
 * providers.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolunteerActivitiesPresenter_Factory implements Factory<VolunteerActivitiesPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.VolunteerActivitiesDetailsActivityView> vProvider;

  public VolunteerActivitiesPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerActivitiesDetailsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Each call queries both providers again, the model first and then the view, and returns a
   * distinct presenter. The factory itself never keeps a presenter.
   */
  @Override
  public VolunteerActivitiesPresenter get() {
    return new VolunteerActivitiesPresenter(cProvider.get(), vProvider.get());
  }

  public static VolunteerActivitiesPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerActivitiesDetailsActivityView> vProvider) {
    return new VolunteerActivitiesPresenter_Factory(cProvider, vProvider);
  }
}
