/*
 * Requests one page of a user's collected items of a given type through CommonModel.collectList
 * and passes the MyCollAppointmentBean to the activity view's collectList. ProgressSubscriber is
 * built with the two-argument constructor here, unlike MyCollAppointmentMoreListPresenter, which
 * passes false as an extra argument.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class MyCollAppointmentListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyCollAppointmentActivityView) : BasePresenter<CommonModel, ViewInterface.MyCollAppointmentActivityView>(c, v) {

    /**
     * type, userId and page are forwarded to the model in the same order they arrive.
     */
    fun collectList(type: Int, userId: String, page: Int){
        initObservable(mModel.collectList(type, userId, page),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<MyCollAppointmentBean>(mView, 0){
            override fun success(t: MyCollAppointmentBean) {
                mView.collectList(t)
            }
        }))
    }
}
