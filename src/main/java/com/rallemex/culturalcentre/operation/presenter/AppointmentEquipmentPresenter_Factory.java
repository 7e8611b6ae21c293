/*
 * Supplies AppointmentEquipmentPresenter instances from a CommonModel and an
 * AppointmentEquipmentFragmentView, both resolved through providers that are stored on
 * construction.
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentEquipmentPresenter_Factory implements Factory<AppointmentEquipmentPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentEquipmentFragmentView> vProvider;

  public AppointmentEquipmentPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentEquipmentFragmentView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Each request resolves both providers again, model first, and returns a separate presenter
   * object; nothing is cached here.
   */
  @Override
  public AppointmentEquipmentPresenter get() {
    return new AppointmentEquipmentPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentEquipmentPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentEquipmentFragmentView> vProvider) {
    return new AppointmentEquipmentPresenter_Factory(cProvider, vProvider);
  }
}
