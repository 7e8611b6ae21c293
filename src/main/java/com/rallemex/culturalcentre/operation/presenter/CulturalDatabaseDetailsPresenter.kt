/*
 * Loads a single cultural database entry by id and hands the parsed CulturalDatabaseDetilasBean to
 * the details activity view. The single method passes the model's request to initObservable with a
 * ProgressSubscriber, and the listener's success override forwards the result to mView.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CulturalDatabaseDetilasBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：泉城理文详情
 */
class CulturalDatabaseDetailsPresenter @Inject constructor(c:CommonModel, v:ViewInterface.CulturalDatabaseDetailsActivityView):
    BasePresenter<CommonModel, ViewInterface.CulturalDatabaseDetailsActivityView>(c, v) {

    /**
     * 泉城理文详情
     */
    fun culturalDatabaseDetails(id:String){
        // Only the entry id is sent. The two-argument ProgressSubscriber constructor is used here,
        // and the listener gets 0. The !! throws if mModel is null.
        initObservable(mModel!!.culturalDatabaseDetails(id), ProgressSubscriber(mContext,
            object : EmptyHttpOnNextListener<CulturalDatabaseDetilasBean>(mView, 0) {
                override fun success(t: CulturalDatabaseDetilasBean) {
                    mView.culturalDatabaseDetails(t)
                }
            }))
    }

}
