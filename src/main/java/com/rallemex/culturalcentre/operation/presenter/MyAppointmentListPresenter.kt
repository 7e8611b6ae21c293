/*
 * Fetches one page of three kinds of per-user records, each through its own CommonModel call, and
 * passes the typed bean to the fragment view. Each method gives initObservable the model's request
 * and a ProgressSubscriber. That subscriber wraps an EmptyHttpOnNextListener built with mView and
 * 0, whose success override forwards the result. The class holds no state between calls, so the
 * methods can be called in any order.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.MyAppointmentClassBean
import com.rallemex.culturalcentre.bean.MyAppointmentEquipmentBean
import com.rallemex.culturalcentre.bean.MyAppointmentTeacherBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * mModel, mView and mContext are not declared here; they come from BasePresenter, which receives
 * the injected model and view.
 */
class MyAppointmentListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyAppointmentListFragmentView) : BasePresenter<CommonModel, ViewInterface.MyAppointmentListFragmentView>(c, v) {




    /**
     * All three methods report through mView.success, so the view can tell the results apart only
     * by bean type.
     */
    fun myMakeTeacher(userId: String, page: Int){
        initObservable(mModel.myMakeTeacher(userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<MyAppointmentTeacherBean>(mView, 0){
            override fun success(t: MyAppointmentTeacherBean) {
                mView.success(t)
            }
        }))
    }


    /**
     * userId and page go to the model unchanged; false is passed as ProgressSubscriber's second
     * argument, as in the sibling methods.
     */
    fun myMakeEquipment(userId: String, page: Int){
        initObservable(mModel.myMakeEquipment(userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<MyAppointmentEquipmentBean>(mView, 0){
            override fun success(t: MyAppointmentEquipmentBean) {
                mView.success(t)
            }
        }))
    }



    fun myMakeClassroom(userId: String, page: Int){
        initObservable(mModel.myMakeClassroom(userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<MyAppointmentClassBean>(mView, 0){
            override fun success(t: MyAppointmentClassBean) {
                mView.success(t)
            }
        }))
    }

}
