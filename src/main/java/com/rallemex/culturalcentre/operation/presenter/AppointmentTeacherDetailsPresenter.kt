/*
 * Loads one teacher's details, submits a booking for that teacher and records a collect
 * (favourite) action, all through the injected CommonModel. Each method follows the same path: the
 * model builds the request, initObservable runs it with a ProgressSubscriber, and the listener's
 * success callback passes the result bean to the matching view method. The detail load passes 0 to
 * its listener, and both actions pass 1.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentTeacherDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AppointmentTeacherDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentTeacherDetailsActivityView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentTeacherDetailsActivityView>(c, v) {

    /**
     * 教师详情
     */
    fun teacherDetail(id: String, userId: String, tag: String) {
        // id, userId and tag are all Strings, so the compiler cannot catch a swapped pair. Their
        // order must match CommonModel.teacherDetail.
        initObservable(mModel!!.teacherDetail(id, userId, tag), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<AppointmentTeacherDetailsBean>(mView, 0) {
                    override fun success(t: AppointmentTeacherDetailsBean) {
                        mView.teacherDetail(t)
                    }
                }))
    }

    /**
     * 预约教师
     */
    fun makeInfo(type: Int, userId: String, id: String, data: String, stage: String, state: String, number: Int, remark: String) {
        // All eight arguments go through in the same order as the parameters. Six of them are
        // Strings, so any reordering here or in the model still compiles but sends the wrong
        // fields.
        initObservable(mModel!!.makeInfo(type, userId, id, data, stage, state, number, remark), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.makeInfo(t)
                    }
                }))
    }

    /**
     * 收藏
     */
    fun collect(userId: String, id: String, type: String) {
        // Here userId comes before id, which is the reverse of teacherDetail. Keep this order when
        // editing either call.
        initObservable(mModel!!.collect(userId, id, type), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.collect(t)
                    }
                }))
    }
}
