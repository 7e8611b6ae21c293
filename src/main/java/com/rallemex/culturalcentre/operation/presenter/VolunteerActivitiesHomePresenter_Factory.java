/*
 * Builds a VolunteerActivitiesHomePresenter from a CommonModel and a
 * VolunteerActivitiesHomeActivityView. Both are taken from Providers only when get() runs, so
 * holding this factory costs nothing until a presenter is requested.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolunteerActivitiesHomePresenter_Factory implements Factory<VolunteerActivitiesHomePresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.VolunteerActivitiesHomeActivityView> vProvider;

  public VolunteerActivitiesHomePresenter_Factory(Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerActivitiesHomeActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  @Override
  public VolunteerActivitiesHomePresenter get() {
    // Each call yields a fresh presenter. The model provider is queried first, so if it throws,
    // the view provider is never asked.
    return new VolunteerActivitiesHomePresenter(cProvider.get(), vProvider.get());
  }

  /**
   * Just wraps the two providers. Nothing is fetched from them until get().
   */
  public static VolunteerActivitiesHomePresenter_Factory create(Provider<CommonModel> cProvider,
      Provider<ViewInterface.VolunteerActivitiesHomeActivityView> vProvider) {
    return new VolunteerActivitiesHomePresenter_Factory(cProvider, vProvider);
  }
}
