/*
 * Injects a TeamDetailsInfoActivity with a TeamDetailsInfoPresenter and a Gson. The values come
 * from two final providers set at construction. The assignment itself is done by the static
 * helpers in BaseActivity_MembersInjector, which receive the activity and each value.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.TeamDetailsInfoPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDetailsInfoActivity_MembersInjector implements MembersInjector<TeamDetailsInfoActivity> {
  private final Provider<TeamDetailsInfoPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public TeamDetailsInfoActivity_MembersInjector(
      Provider<TeamDetailsInfoPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static creator returning a new injector over the given providers, typed as MembersInjector of
   * TeamDetailsInfoActivity.
   */
  public static MembersInjector<TeamDetailsInfoActivity> create(
      Provider<TeamDetailsInfoPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new TeamDetailsInfoActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * The presenter is injected before the Gson, and both providers are queried afresh on every
   * call.
   */
  @Override
  public void injectMembers(TeamDetailsInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
