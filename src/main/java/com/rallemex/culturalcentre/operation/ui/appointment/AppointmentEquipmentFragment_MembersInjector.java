/*
 * Supplies an AppointmentEquipmentFragment with its AppointmentEquipmentPresenter and a Gson,
 * implementing Dagger's MembersInjector for that fragment. Both values come from providers held
 * since construction and are assigned through the base fragment's static helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentEquipmentFragment_MembersInjector
    implements MembersInjector<AppointmentEquipmentFragment> {
  /**
   * Typed to the equipment presenter, so only that presenter type can be handed to this fragment
   * here.
   */
  private final Provider<AppointmentEquipmentPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentEquipmentFragment_MembersInjector(
      Provider<AppointmentEquipmentPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AppointmentEquipmentFragment> create(
      Provider<AppointmentEquipmentPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new AppointmentEquipmentFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentEquipmentFragment instance) {
    // The presenter is assigned before Gson; an exception from the Gson provider leaves only the
    // presenter set.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
