/*
 * Loads one page of a user's play history through CommonModel.myPlayHistory and hands the
 * VideoListBean to the view's myPlayHistory callback, with ProgressSubscriber built with false.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class MyVideoRecordActivityPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyVideoRecordActivityView) : BasePresenter<CommonModel, ViewInterface.MyVideoRecordActivityView>(c, v) {

    /**
     * The method is named getData, but it calls the model's myPlayHistory and the view's
     * myPlayHistory; userId and page go through unchanged.
     */
    fun getData(userId: String, page: Int){
        initObservable(mModel.myPlayHistory(userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<VideoListBean>(mView, 0){
            override fun success(t: VideoListBean) {
                mView.myPlayHistory(t)
            }
        }))
    }



}
