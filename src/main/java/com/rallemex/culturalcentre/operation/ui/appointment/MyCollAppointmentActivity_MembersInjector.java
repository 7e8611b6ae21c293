/*
 * Gives a MyCollAppointmentActivity its MyCollAppointmentListPresenter and a Gson, implementing
 * Dagger's MembersInjector for that activity. The two providers are fixed at construction, and
 * injectMembers reads each once per call before passing the values to the base activity's helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollAppointmentActivity_MembersInjector
    implements MembersInjector<MyCollAppointmentActivity> {
  private final Provider<MyCollAppointmentListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public MyCollAppointmentActivity_MembersInjector(
      Provider<MyCollAppointmentListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Convenience factory that returns a fresh injector wrapping the given providers.
   */
  public static MembersInjector<MyCollAppointmentActivity> create(
      Provider<MyCollAppointmentListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new MyCollAppointmentActivity_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(MyCollAppointmentActivity instance) {
    // Runs before the Gson assignment, so a Gson failure leaves the presenter in place.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
