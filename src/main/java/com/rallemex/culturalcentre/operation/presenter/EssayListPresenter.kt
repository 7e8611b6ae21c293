/*
 * Requests one page of essays for a library and hands the EssayListBean to the essay list activity
 * view. The model builds the request, initObservable runs it with a ProgressSubscriber, and the
 * listener's success callback is the only route to mView.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.EssayListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：文章列表
 */
class EssayListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.EssayListActivityView) :
        BasePresenter<CommonModel, ViewInterface.EssayListActivityView>(c, v) {

    /**
     * 文艺之美
     */
    fun essayList(libraryId:String, page:Int){
        // The library id and page go to the model unchanged. This call passes false to
        // ProgressSubscriber and 0 to the listener, matching the other paged lists.
        initObservable(mModel!!.essayList(libraryId, page), ProgressSubscriber(mContext, false,
            object : EmptyHttpOnNextListener<EssayListBean>(mView, 0) {
                override fun success(t: EssayListBean) {
                    mView.essayList(t)
                }
            }))
    }
}
