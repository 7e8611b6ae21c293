/*
 * Injects an AppointmentTeacherFragment with an AppointmentTeacherListPresenter and a Gson,
 * implementing Dagger's MembersInjector for that fragment. Values are drawn from the stored
 * providers only when injectMembers runs, then written through the base fragment's helpers.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentTeacherFragment_MembersInjector
    implements MembersInjector<AppointmentTeacherFragment> {
  /**
   * Kept as a provider so the presenter is obtained at injection time, not when this injector is
   * built.
   */
  private final Provider<AppointmentTeacherListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentTeacherFragment_MembersInjector(
      Provider<AppointmentTeacherListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AppointmentTeacherFragment> create(
      Provider<AppointmentTeacherListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new AppointmentTeacherFragment_MembersInjector(
        mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentTeacherFragment instance) {
    // Presenter first, then Gson; a second call repeats both lookups.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
