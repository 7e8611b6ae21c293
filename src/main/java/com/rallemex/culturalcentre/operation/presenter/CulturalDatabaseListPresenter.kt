/*
 * Requests one page of cultural database entries for a library and passes the resulting
 * CulturalDatabaseListBean to the list activity view. The model builds the request, initObservable
 * runs it with a ProgressSubscriber, and only the listener's success override reaches mView.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CulturalDatabaseListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description：泉城理文列表
 */
class CulturalDatabaseListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.CulturalDatabaseListActivityView):
    BasePresenter<CommonModel, ViewInterface.CulturalDatabaseListActivityView>(c, v) {

    /**
     * 泉城理文
     */
    fun culturalDatabaseList(libraryId:String, page:Int){
        // libraryId and page go to the model as given, with no bounds check. This call passes
        // false to ProgressSubscriber, as the other list presenters do.
        initObservable(mModel!!.culturalDatabaseList(libraryId, page), ProgressSubscriber(mContext, false,
            object : EmptyHttpOnNextListener<CulturalDatabaseListBean>(mView, 0) {
                override fun success(t: CulturalDatabaseListBean) {
                    mView.culturalDatabaseList(t)
                }
            }))
    }

}
