/*
 * Injects an AppointmentEquipmentDetailsActivity with its AppointmentEquipmentDetailsPresenter and
 * a Gson instance, as Dagger's MembersInjector for that activity. The constructor and create only
 * store the two providers; injectMembers reads them and hands the results to the base activity's
 * injection helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentEquipmentDetailsActivity_MembersInjector
    implements MembersInjector<AppointmentEquipmentDetailsActivity> {
  private final Provider<AppointmentEquipmentDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentEquipmentDetailsActivity_MembersInjector(
      Provider<AppointmentEquipmentDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached here.
   */
  public static MembersInjector<AppointmentEquipmentDetailsActivity> create(
      Provider<AppointmentEquipmentDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new AppointmentEquipmentDetailsActivity_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentEquipmentDetailsActivity instance) {
    // Provider.get runs here rather than at construction, so a provider that fails only fails when
    // the activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
