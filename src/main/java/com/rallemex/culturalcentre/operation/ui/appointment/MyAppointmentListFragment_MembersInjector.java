/*
 * Fills the presenter and Gson of a MyAppointmentListFragment, as Dagger's MembersInjector for
 * that fragment. The presenter is a MyAppointmentListPresenter; both values come from providers
 * kept since construction and are set via the base fragment's static helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.MyAppointmentListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentListFragment_MembersInjector
    implements MembersInjector<MyAppointmentListFragment> {
  private final Provider<MyAppointmentListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Only stores the providers; no values are requested until injectMembers.
   */
  public MyAppointmentListFragment_MembersInjector(
      Provider<MyAppointmentListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MyAppointmentListFragment> create(
      Provider<MyAppointmentListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new MyAppointmentListFragment_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MyAppointmentListFragment instance) {
    // If this presenter lookup throws, neither field is set; if the Gson lookup throws, only this
    // one is.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
