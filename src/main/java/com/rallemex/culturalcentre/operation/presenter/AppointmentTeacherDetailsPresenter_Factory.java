/*
 * Supplies AppointmentTeacherDetailsPresenter objects from a CommonModel and an
 * AppointmentTeacherDetailsActivityView, each held as a provider so lookup waits until get().
 */
package com.rallemex.culturalcentre.operation.presenter;

import com.rallemex.culturalcentre.dagger.CommonModel;
import com.rallemex.culturalcentre.http.ViewInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentTeacherDetailsPresenter_Factory implements Factory<AppointmentTeacherDetailsPresenter> {
  private final Provider<CommonModel> cProvider;

  private final Provider<ViewInterface.AppointmentTeacherDetailsActivityView> vProvider;

  public AppointmentTeacherDetailsPresenter_Factory(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentTeacherDetailsActivityView> vProvider) {
    this.cProvider = cProvider;
    this.vProvider = vProvider;
  }

  /**
   * Resolves both dependencies anew on each call, model before view, and returns a separately
   * constructed presenter every time.
   */
  @Override
  public AppointmentTeacherDetailsPresenter get() {
    return new AppointmentTeacherDetailsPresenter(cProvider.get(), vProvider.get());
  }

  public static AppointmentTeacherDetailsPresenter_Factory create(
      Provider<CommonModel> cProvider,
      Provider<ViewInterface.AppointmentTeacherDetailsActivityView> vProvider) {
    return new AppointmentTeacherDetailsPresenter_Factory(cProvider, vProvider);
  }
}
