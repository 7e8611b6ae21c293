/*
 * Drives the classroom detail screen: it loads a classroom's details, marks it as a favourite and
 * submits a booking. Every method takes its request from the model and wraps it in a
 * ProgressSubscriber. That subscriber's listener sends the success result to the view method of
 * the same name, and both are passed to initObservable. Other outcomes are left to
 * EmptyHttpOnNextListener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentClassDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AppointmentClassDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentClassDetailsActivityView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentClassDetailsActivityView>(c, v) {

    /**
     * 教室详情
     */
    fun classroomDetail(id: String, userId: String, tag: String) {
        // This load passes 0 as the listener's second argument, while collect and makeInfo pass 1.
        initObservable(mModel.classroomDetail(id, userId, tag), ProgressSubscriber<AppointmentClassDetailsBean>(
                mContext, object : EmptyHttpOnNextListener<AppointmentClassDetailsBean>(mView, 0) {
            override fun success(t: AppointmentClassDetailsBean) {
                mView.classroomDetail(t)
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

    /**
     * 预约
     */
    fun makeInfo(type: Int, userId: String, id: String, data: String, stage: String, state: String, number: Int, remark: String) {
        // All eight arguments reach the model in the order received. The view gets only the
        // CommonData reply, so nothing about what was booked comes back with the result.
        initObservable(mModel.makeInfo(type, userId, id, data, stage, state, number, remark), ProgressSubscriber<CommonData>(mContext, object :
                EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.makeInfo(t)
            }
        }))
    }
}
