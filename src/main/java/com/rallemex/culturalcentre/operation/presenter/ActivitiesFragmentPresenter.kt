/*
 * Injects the common model and the activities fragment's view into BasePresenter and adds no
 * requests of its own.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface

import javax.inject.Inject

class ActivitiesFragmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AssemblyFragmentView) :
        BasePresenter<CommonModel, ViewInterface.AssemblyFragmentView>(c, v) {
}
