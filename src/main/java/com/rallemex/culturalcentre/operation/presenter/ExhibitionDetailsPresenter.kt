/*
 * Loads an exhibition's details for a user and sends a like for an item, forwarding each
 * successful result to the exhibition details view. Both methods pass the model's request to
 * initObservable with a ProgressSubscriber, and the listener's success override calls the matching
 * view method. The detail load uses listener value 0, and like uses 1.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ExhibitionDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：展览详情
 */
class ExhibitionDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.ExhibitionDetailsActivityView):
        BasePresenter<CommonModel, ViewInterface.ExhibitionDetailsActivityView>(c, v) {

    /**
     * 展览详情
     */
    fun getExhibitionDetails(id:String, userId:String){
        // Only this call passes true to ProgressSubscriber explicitly. Other detail loads use the
        // two-argument constructor, and like below does too.
        initObservable(mModel!!.getExhibitionDetails(id, userId), ProgressSubscriber(mContext,true,
            object : EmptyHttpOnNextListener<ExhibitionDetailsBean>(mView, 0) {
                override fun success(t: ExhibitionDetailsBean) {
                    mView.getExhibitionDetails(t)
                }
            }))
    }

    /**
     * 点赞
     */
    fun like(id:String, userId:String, type: Int){
        // id and userId are Strings while type is an Int. All three go to the model in the order
        // received.
        initObservable(mModel!!.like(id, userId, type), ProgressSubscriber(mContext,
            object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                override fun success(t: CommonData) {
                    mView.like(t)
                }
            }))
    }

}
