/*
 * Gives an AppointmentClassFragment its AppointmentListClassPresenter and Gson through the base
 * fragment's injection helpers, implementing Dagger's MembersInjector. Providers are captured once
 * and queried on every injectMembers call.
 */
package com.rallemex.culturalcentre.operation.ui.appointment;

import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AppointmentListClassPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentClassFragment_MembersInjector implements MembersInjector<AppointmentClassFragment> {
  /**
   * Holds the provider, not a presenter, so nothing is obtained until injection runs.
   */
  private final Provider<AppointmentListClassPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public AppointmentClassFragment_MembersInjector(Provider<AppointmentListClassPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<AppointmentClassFragment> create(
      Provider<AppointmentListClassPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new AppointmentClassFragment_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(AppointmentClassFragment instance) {
    // Each call asks both providers anew, so injecting the same fragment twice fetches and assigns
    // values twice, in presenter-then-Gson order.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
