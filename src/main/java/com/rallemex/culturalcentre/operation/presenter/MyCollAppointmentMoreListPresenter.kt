/*
 * Makes the same collectList request as MyCollAppointmentListPresenter but reports to the list
 * activity view and builds ProgressSubscriber with false as its second argument. A successful
 * result goes to mView.collectList; any other outcome is left to EmptyHttpOnNextListener, which is
 * built with mView and 0.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class MyCollAppointmentMoreListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyCollAppointmentListActivityView) : BasePresenter<CommonModel, ViewInterface.MyCollAppointmentListActivityView>(c, v) {


    /**
     * type, userId and page pass through unchanged, so paging is driven entirely by the caller.
     */
    fun collectList(type: Int, userId: String, page: Int){
        initObservable(mModel.collectList(type, userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<MyCollAppointmentBean>(mView, 0){
            override fun success(t: MyCollAppointmentBean) {
                mView.collectList(t)
            }
        }))
    }


}
