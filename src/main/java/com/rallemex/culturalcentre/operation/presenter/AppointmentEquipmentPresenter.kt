/*
 * Fetches one page of equipment for a library and passes the parsed AppointmentEquipmentLiseBean
 * to the fragment's equipmentList.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AppointmentEquipmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentEquipmentFragmentView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentEquipmentFragmentView>(c, v) {

    /**
     * 设备列表
     */
    fun equipmentList(libraryId: String, page: Int) {
        // page goes to the model as given. This presenter keeps no pages, and each result goes to
        // the view as it arrives. The extra false given to ProgressSubscriber matches activityList
        // rather than the detail loads.
        initObservable(mModel.equipmentList(libraryId, page), ProgressSubscriber<AppointmentEquipmentLiseBean>(mContext,
                false, object : EmptyHttpOnNextListener<AppointmentEquipmentLiseBean>(mView, 0) {
            override fun success(t: AppointmentEquipmentLiseBean) {
                mView.equipmentList(t)
            }
        }))
    }
}
