/*
 * Sets an AppointmentClassDetailsActivity's presenter and Gson after the activity exists, as
 * Dagger's MembersInjector for that type. Both providers are stored at construction and read only
 * in injectMembers, so values are fetched at injection time.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentClassDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentClassDetailsActivity_MembersInjector
    implements MembersInjector<AppointmentClassDetailsActivity> {
  private final Provider<AppointmentClassDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentClassDetailsActivity_MembersInjector(
      Provider<AppointmentClassDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<AppointmentClassDetailsActivity> create(
      Provider<AppointmentClassDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new AppointmentClassDetailsActivity_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentClassDetailsActivity instance) {
    // Presenter is set first; if the Gson provider then throws, the activity keeps its presenter
    // but gets no Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
