/*
 * Injects a JoinVolunteerActivity with a JoinVolunteerPresenter and a Gson taken from two stored
 * providers. The actual assignment goes through the shared static helpers in
 * BaseActivity_MembersInjector, which receive the activity and each value in turn.
 */
package com.rallemex.culturalcentre.operation.ui.activities;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.JoinVolunteerPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinVolunteerActivity_MembersInjector implements MembersInjector<JoinVolunteerActivity> {
  private final Provider<JoinVolunteerPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public JoinVolunteerActivity_MembersInjector(
      Provider<JoinVolunteerPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static factory method wrapping the constructor, with the providers in the same order:
   * presenter, then Gson.
   */
  public static MembersInjector<JoinVolunteerActivity> create(
      Provider<JoinVolunteerPresenter> mPresenterProvider,
      Provider<Gson> mGsonProvider) {
    return new JoinVolunteerActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  /**
   * Two provider lookups per call, the presenter injected first and the Gson second.
   */
  @Override
  public void injectMembers(JoinVolunteerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
