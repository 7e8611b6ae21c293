/*
 * Drives a detail screen with two independent requests: one loads an item's details for a user,
 * and the other sends a like. Each request goes through initObservable with a two-argument
 * ProgressSubscriber, and each success is forwarded to its own view callback. The two listeners
 * differ only in their bean type and in the integer they pass to EmptyHttpOnNextListener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.NonHeritageCultureDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class NonHeritageCultureDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.NonHeritageCultureDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.NonHeritageCultureDetailsActivityView>(c, v) {

    /**
     * Arguments go to the model as userId and then id, the reverse of the order used by like
     * below.
     */
    fun heritageDetail(userId: String, id: String){
        initObservable(mModel.heritageDetail(userId, id),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<NonHeritageCultureDetailsBean>(mView, 0){
            override fun success(t: NonHeritageCultureDetailsBean) {
                mView.heritageDetail(t)
            }
        }))
    }

    /**
     * The listener here is built with 1 instead of the 0 used by heritageDetail. The CommonData
     * result goes straight to mView.like without being checked.
     */
    fun like(id: String, userId: String, type: Int){
        initObservable(mModel.like(id, userId, type),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1){
            override fun success(t: CommonData) {
                mView.like(t)
            }
        }))
    }

}
