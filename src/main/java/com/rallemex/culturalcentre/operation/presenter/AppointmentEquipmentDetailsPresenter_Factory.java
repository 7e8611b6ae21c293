/*
 * Builds AppointmentEquipmentDetailsPresenter objects from a CommonModel provider and an
 * AppointmentEquipmentDetailsActivityView provider. Storing the providers defers any lookup until
 * a presenter is actually requested.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentEquipmentDetailsPresenter_Factory implements Factory<AppointmentEquipmentDetailsPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentEquipmentDetailsActivityView> vProvider;

  public AppointmentEquipmentDetailsPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentEquipmentDetailsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * The model is fetched before the view, and a new presenter results from every call. Whether the
   * model is shared depends only on the given provider.
   */
  @Override
  public AppointmentEquipmentDetailsPresenter get() {
    return new AppointmentEquipmentDetailsPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentEquipmentDetailsPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentEquipmentDetailsActivityView> vProvider) {
    return new AppointmentEquipmentDetailsPresenter_Factory(cProvider, vProvider);
  }
}
