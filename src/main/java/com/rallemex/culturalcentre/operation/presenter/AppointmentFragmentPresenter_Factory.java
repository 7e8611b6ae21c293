/*
 * Creates AppointmentFragmentPresenter objects by resolving a CommonModel and an
 * AppointmentFragmentView from their providers. create is the static alternative to the
 * constructor.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentFragmentPresenter_Factory implements Factory<AppointmentFragmentPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentFragmentView> vProvider;

  public AppointmentFragmentPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * A fresh presenter per call: the model is looked up first and the view second. Repeated calls
   * never hand back the same instance.
   */
  @Override
  public AppointmentFragmentPresenter get() {
    return new AppointmentFragmentPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentFragmentPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentFragmentView> vProvider) {
    return new AppointmentFragmentPresenter_Factory(cProvider, vProvider);
  }
}
