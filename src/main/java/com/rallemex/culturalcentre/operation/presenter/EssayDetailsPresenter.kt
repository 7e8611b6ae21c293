/*
 * Loads one essay by id and passes the EssayDetailsBean to the essay details activity view. The
 * model's request goes to initObservable with a ProgressSubscriber, whose listener forwards only
 * successful results.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.EssayDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：文章详情
 */
class EssayDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.EssayDetailsActivityView) :
        BasePresenter<CommonModel, ViewInterface.EssayDetailsActivityView>(c, v) {

    /**
     * 文艺之美
     */
    fun essayDetails(id:String){
        // The id is passed through unchecked. This call uses the two-argument ProgressSubscriber
        // and listener value 0, and the !! throws if mModel is null.
        initObservable(mModel!!.essayDetails(id), ProgressSubscriber(mContext,
            object : EmptyHttpOnNextListener<EssayDetailsBean>(mView, 0) {
                override fun success(t: EssayDetailsBean) {
                    mView.essayDetails(t)
                }
            }))
    }
}
