/*
 * Wires the common model and the appointment fragment's view into BasePresenter and defines no
 * requests of its own.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface

import javax.inject.Inject

class AppointmentFragmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentFragmentView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentFragmentView>(c, v) {
}
