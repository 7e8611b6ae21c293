/*
 * Injects a TeamUserListActivity with a TeamUserListPresenter and a Gson. Each value is pulled
 * from a provider stored at construction and passed, together with the activity, to the matching
 * static helper in BaseActivity_MembersInjector.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.TeamUserListPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamUserListActivity_MembersInjector implements MembersInjector<TeamUserListActivity> {
  private final Provider<TeamUserListPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public TeamUserListActivity_MembersInjector(
      Provider<TeamUserListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Wraps the constructor and returns the injector through the MembersInjector interface, with the
   * providers in presenter-then-Gson order.
   */
  public static MembersInjector<TeamUserListActivity> create(
      Provider<TeamUserListPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new TeamUserListActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * One lookup from each provider per call, presenter first. Repeated calls do not reuse earlier
   * values.
   */
  @Override
  public void injectMembers(TeamUserListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
