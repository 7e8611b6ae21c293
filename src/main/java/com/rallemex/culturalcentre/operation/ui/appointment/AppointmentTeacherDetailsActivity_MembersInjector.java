/*
 * Completes an AppointmentTeacherDetailsActivity by giving it an
 * AppointmentTeacherDetailsPresenter and a Gson, as Dagger's MembersInjector for that activity.
 * Construction just keeps the two providers; each injectMembers call pulls one value from each and
 * passes it to the base activity's injection helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentTeacherDetailsActivity_MembersInjector
    implements MembersInjector<AppointmentTeacherDetailsActivity> {
  private final Provider<AppointmentTeacherDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentTeacherDetailsActivity_MembersInjector(
      Provider<AppointmentTeacherDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static entry point taking the same arguments as the constructor; each call builds a separate
   * injector.
   */
  public static MembersInjector<AppointmentTeacherDetailsActivity> create(
      Provider<AppointmentTeacherDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new AppointmentTeacherDetailsActivity_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentTeacherDetailsActivity instance) {
    // Order matters only on failure: the presenter is already set if the Gson lookup throws.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
