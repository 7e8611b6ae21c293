/*
 * Loads one page of live entries filtered by type_id and state. The LiveListBean is passed to
 * mView.videoListByTypeId through initObservable and a ProgressSubscriber.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LiveListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LiveListByTypePresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LiveListByTypeActivityView) : BasePresenter<CommonModel, ViewInterface.LiveListByTypeActivityView>(c, l) {

    // type_id and state are passed to the model as given strings, with no parsing or checking
    // here. The caller must therefore supply page and these values in the form the model expects.
    fun videoListByTypeId(type_id: String, state: String, page: Int) {
        initObservable(mModel.videoListByTypeId(type_id, state, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<LiveListBean>(mView, 0) {
            override fun success(t: LiveListBean) {
                mView.videoListByTypeId(t)
            }

        }))
    }

}
