/*
 * Injects a CreateOrChangeTeamActivity with a JoinTeamPresenter and a Gson. The two providers are
 * stored at construction. Each injectMembers call pulls one value from each and passes it, along
 * with the activity, to injectMPresenter and injectMGson in BaseActivity_MembersInjector.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.JoinTeamPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrChangeTeamActivity_MembersInjector implements MembersInjector<CreateOrChangeTeamActivity> {
  private final Provider<JoinTeamPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public CreateOrChangeTeamActivity_MembersInjector(
      Provider<JoinTeamPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Same result as calling the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<CreateOrChangeTeamActivity> create(
      Provider<JoinTeamPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new CreateOrChangeTeamActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * The presenter is obtained and injected before the Gson, and fresh lookups happen on every
   * call.
   */
  @Override
  public void injectMembers(CreateOrChangeTeamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
