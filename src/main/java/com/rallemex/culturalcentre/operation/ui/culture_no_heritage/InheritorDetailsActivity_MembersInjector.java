/*
 * Injects an InheritorDetailsActivity with an InheritorDetailsPresenter and a Gson instance. Both
 * are taken from providers captured at construction and handed to the BaseActivity_MembersInjector
 * helpers on each injectMembers call.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.InheritorDetailsPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InheritorDetailsActivity_MembersInjector implements MembersInjector<InheritorDetailsActivity> {
  private final Provider<InheritorDetailsPresenter> mPresenterProvider;

  private final Provider<Gson> mGsonProvider;

  public InheritorDetailsActivity_MembersInjector(
      Provider<InheritorDetailsPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<InheritorDetailsActivity> create(
      Provider<InheritorDetailsPresenter> mPresenterProvider, Provider<Gson> mGsonProvider) {
    return new InheritorDetailsActivity_MembersInjector(mPresenterProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(InheritorDetailsActivity instance) {
    // The presenter is requested and set before the Gson provider is touched. If the Gson provider
    // throws, the presenter has already been set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
  }
}
