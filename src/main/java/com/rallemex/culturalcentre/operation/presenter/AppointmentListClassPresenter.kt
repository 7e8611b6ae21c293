/*
 * Loads the list of bookable classrooms and the list of booking categories, and hands each
 * successful result to the classroom fragment view. Each method gives the model's request to
 * initObservable with a ProgressSubscriber. That subscriber's listener overrides only success, and
 * success forwards the parsed bean straight to mView.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentClassListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description： 可预约教室
 */
class AppointmentListClassPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentClassFragmentView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentClassFragmentView>(c, v) {

    /**
     * 可预约列表
     */
    fun classroomList(libraryId: String, area: Int, typeId: Int, page: Int) {
        // The filters and page go to the model unchanged, with no checks here. Unlike getMakeType,
        // this call passes false to ProgressSubscriber and 0 to the listener instead of 1. The !!
        // throws if the base presenter's mModel is null.
        initObservable(mModel!!.classroomList(libraryId, area, typeId, page), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<AppointmentClassListBean>(mView, 0) {
                    override fun success(t: AppointmentClassListBean) {
                        mView.classroomList(t)
                    }
                }))
    }

    /**
     * 预约分类
     */
    fun getMakeType(code: Int) {
        // code is never sent to the model. The closure captures it and passes it back untouched
        // with the result, so mView.getMakeType receives the same code it was called with.
        initObservable(mModel!!.getMakeType(), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<AppointmentTeacherOrClassTypeBean>(mView, 1) {
                    override fun success(t: AppointmentTeacherOrClassTypeBean) {
                        mView.getMakeType(t, code)
                    }
                }))
    }
}
