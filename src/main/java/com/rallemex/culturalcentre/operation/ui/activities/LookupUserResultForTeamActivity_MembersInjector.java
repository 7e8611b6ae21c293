/*
 * Injects a LookupUserResultForTeamActivity with a LookupUserForTeamPresenter and a Gson. Both
 * values are read from providers fixed at construction. Each value is handed to the matching
 * static helper in BaseActivity_MembersInjector instead of being assigned here.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.LookupUserForTeamPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookupUserResultForTeamActivity_MembersInjector implements MembersInjector<LookupUserResultForTeamActivity> {
  private final Provider<LookupUserForTeamPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public LookupUserResultForTeamActivity_MembersInjector(
      Provider<LookupUserForTeamPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Returns a new injector holding the two given providers, typed as MembersInjector of
   * LookupUserResultForTeamActivity.
   */
  public static MembersInjector<LookupUserResultForTeamActivity> create(
      Provider<LookupUserForTeamPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new LookupUserResultForTeamActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Calls the presenter provider and then the Gson provider. Nothing is cached, so repeated
   * injection performs fresh lookups each time.
   */
  @Override
  public void injectMembers(LookupUserResultForTeamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
