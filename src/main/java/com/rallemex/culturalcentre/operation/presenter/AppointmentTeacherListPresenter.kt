/*
 * Fetches a filtered, paged list of teachers and the booking category list, and passes each
 * successful response to the teacher fragment view. Each method hands the model's request to
 * initObservable together with a ProgressSubscriber. That subscriber's listener overrides only
 * success, so results reach mView only through that callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.AppointmentTeacherListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：艺术教师
 */
class AppointmentTeacherListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AppointmentTeacherFragmentView) :
        BasePresenter<CommonModel, ViewInterface.AppointmentTeacherFragmentView>(c, v) {


    /**
     * libraryId：图书id,labeiname：老师标签,sex：老师性别,page
     */
    fun teacherList(libraryId: String, labeiname: Int, sex: Int, page: Int) {
        // The library id, label and sex filters and the page go to the model unchanged. Like the
        // classroom list, this call passes false to ProgressSubscriber and 0 to its listener.
        initObservable(mModel!!.teacherList(libraryId, labeiname, sex, page), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<AppointmentTeacherListBean>(mView, 0) {
                    override fun success(t: AppointmentTeacherListBean) {
                        mView.teacherList(t)
                    }
                }))
    }

    /**
     * 预约分类
     */
    fun getMakeType(code: Int) {
        // code is not part of the request. It is captured by the closure and returned unchanged
        // beside the category bean, so the view receives the code it asked with.
        initObservable(mModel!!.getMakeType(), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<AppointmentTeacherOrClassTypeBean>(mView, 1) {
                    override fun success(t: AppointmentTeacherOrClassTypeBean) {
                        mView.getMakeType(t, code)
                    }
                }))
    }
}
