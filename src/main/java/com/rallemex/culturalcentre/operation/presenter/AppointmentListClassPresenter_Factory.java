/*
 * Builds AppointmentListClassPresenter instances from a CommonModel and an
 * AppointmentClassFragmentView provider. Note that the view type differs in wording from the
 * presenter's name, as declared.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentListClassPresenter_Factory implements Factory<AppointmentListClassPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentClassFragmentView> vProvider;

  public AppointmentListClassPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentClassFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Pulls the model, then the view, on every call and constructs a new presenter. Caching, if
   * wanted, must come from the providers passed in.
   */
  @Override
  public AppointmentListClassPresenter get() {
    return new AppointmentListClassPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentListClassPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentClassFragmentView> vProvider) {
    return new AppointmentListClassPresenter_Factory(cProvider, vProvider);
  }
}
