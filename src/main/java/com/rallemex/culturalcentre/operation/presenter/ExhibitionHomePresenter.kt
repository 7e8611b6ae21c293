/*
 * Fetches the exhibition categories for a library and gives the ExhibitionTypeBean to the
 * exhibition home activity view. The single method hands the model's request to initObservable
 * with a ProgressSubscriber, and only successful results reach mView through the listener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.ExhibitionTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class ExhibitionHomePresenter @Inject constructor(c: CommonModel, v: ViewInterface.ExhibitionHomeActivityView):
        BasePresenter<CommonModel, ViewInterface.ExhibitionHomeActivityView>(c, v) {

    /**
     * 展览类型列表
     */
    fun getExhibitionType(libraryId:String){
        // libraryId is sent unchanged. The two-argument ProgressSubscriber is used and the
        // listener receives 0. The !! throws if mModel is null.
        initObservable(mModel!!.getExhibitionType(libraryId), ProgressSubscriber(mContext,
            object : EmptyHttpOnNextListener<ExhibitionTypeBean>(mView, 0) {
                override fun success(t: ExhibitionTypeBean) {
                    mView.getExhibitionType(t)
                }
            }))
    }

}
