/*
 * Injects a VolunteerStyleDetailsActivity with a VolunteerStyleDetailsPresenter and a Gson. These
 * values come from two providers fixed at construction. The assignment is delegated to the static
 * helpers in BaseActivity_MembersInjector rather than performed here.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolunteerStyleDetailsActivity_MembersInjector implements MembersInjector<VolunteerStyleDetailsActivity> {
  private final Provider<VolunteerStyleDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public VolunteerStyleDetailsActivity_MembersInjector(
      Provider<VolunteerStyleDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Returns a new injector over the given providers, exposed only as MembersInjector of
   * VolunteerStyleDetailsActivity, with the presenter provider taken first.
   */
  public static MembersInjector<VolunteerStyleDetailsActivity> create(
      Provider<VolunteerStyleDetailsPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new VolunteerStyleDetailsActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Presenter first, then Gson. Each call performs one fresh lookup per provider, so injecting
   * twice fetches both values twice.
   */
  @Override
  public void injectMembers(VolunteerStyleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
