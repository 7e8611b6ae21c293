/*
 * Loads an inheritor's details and sends a like; each method forwards its arguments to the
 * CommonModel request of the same purpose and passes the decoded bean to the activity view's
 * matching callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.InheritorDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class InheritorDetailsPresenter @Inject constructor(c: CommonModel, l: ViewInterface.InheritorDetailsActivityView) :
        BasePresenter<CommonModel, ViewInterface.InheritorDetailsActivityView>(c, l) {
    //传承人详情
    fun inheritorDetail(userId: String, id: String) {
        // The detail request passes 0 as the listener's second argument, while like passes 1.
        initObservable(mModel.inheritorDetail(userId, id), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<InheritorDetailsBean>(mView, 0) {
            override fun success(t: InheritorDetailsBean) {
                mView.inheritorDetail(t)
            }
        }))
    }

    //点赞
    fun like(id: String, userId: String, type: Int) {
        // Mind the argument order: like takes id and then userId, the reverse of inheritorDetail.
        initObservable(mModel.like(id, userId, type), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.like(t)
            }
        }))
    }
}
