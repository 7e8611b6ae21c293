/*
 * Sets the presenter and Gson of a MyCollAppointmentListActivity, as Dagger's MembersInjector for
 * that activity. Its presenter is a MyCollAppointmentMoreListPresenter, not the
 * MyCollAppointmentListPresenter used by MyCollAppointmentActivity; both values are fetched from
 * stored providers at injection time.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentMoreListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollAppointmentListActivity_MembersInjector
    implements MembersInjector<MyCollAppointmentListActivity> {
  /**
   * A provider rather than an instance, so the presenter is only obtained inside injectMembers.
   */
  private final Provider<MyCollAppointmentMoreListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public MyCollAppointmentListActivity_MembersInjector(
      Provider<MyCollAppointmentMoreListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MyCollAppointmentListActivity> create(
      Provider<MyCollAppointmentMoreListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new MyCollAppointmentListActivity_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MyCollAppointmentListActivity instance) {
    // Presenter is assigned first, then Gson, through the base activity's helpers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
