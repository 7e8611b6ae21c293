/*
 * Creates AppointmentClassDetailsPresenter instances from a CommonModel and an
 * AppointmentClassDetailsActivityView, each obtained from its own provider. create and the
 * constructor only keep references to the providers.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentClassDetailsPresenter_Factory implements Factory<AppointmentClassDetailsPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentClassDetailsActivityView> vProvider;

  public AppointmentClassDetailsPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentClassDetailsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Holds no state between calls: each get() pulls the model, then the view, and returns a newly
   * built presenter.
   */
  @Override
  public AppointmentClassDetailsPresenter get() {
    return new AppointmentClassDetailsPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentClassDetailsPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentClassDetailsActivityView> vProvider) {
    return new AppointmentClassDetailsPresenter_Factory(cProvider, vProvider);
  }
}
