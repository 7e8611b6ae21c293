/*
 * Drives the equipment detail screen with the same three steps as the classroom screen: load
 * details, book and mark as favourite. makeInfo and collect call the same model methods with the
 * same arguments as AppointmentClassDetailsPresenter. Only the detail load differs: it calls
 * equipmentDetail and returns an AppointmentEquipmentDetailsBean. Each success result goes
 * straight to the view method of the same name.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentEquipmentDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AppointmentEquipmentDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentEquipmentDetailsActivityView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentEquipmentDetailsActivityView>(c, v) {

    /**
     * 设备详情
     */
    fun equipmentDetail(id: String, userId: String, tag: String) {
        // id, userId and tag pass through unchanged, in the same order classroomDetail takes them.
        initObservable(mModel.equipmentDetail(id, userId, tag), ProgressSubscriber<AppointmentEquipmentDetailsBean>(
                mContext, object : EmptyHttpOnNextListener<AppointmentEquipmentDetailsBean>(mView, 0) {
            override fun success(t: AppointmentEquipmentDetailsBean) {
                mView.equipmentDetail(t)
            }
        }))
    }

    /**
     * 预约
     */
    fun makeInfo(type: Int, userId: String, id: String, data: String, stage: String, state: String, number: Int, remark: String) {
        // type is sent to the model only; the view's makeInfo gets just the reply, so the callback
        // does not say which kind of booking succeeded.
        initObservable(mModel.makeInfo(type, userId, id, data, stage, state, number, remark), ProgressSubscriber<CommonData>(mContext, object :
                EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.makeInfo(t)
            }
        }))
    }

    /**
     * 收藏
     */
    fun collect(userId: String, id: String, type: String) {
        initObservable(mModel.collect(userId, id, type), ProgressSubscriber<CommonData>(mContext, object : EmptyHttpOnNextListener<CommonData>
        (mView, 1) {
            override fun success(t: CommonData) {
                mView.collect(t)
            }
        }))
    }
}
