/*
 * Loads the details of a single video for its view: mkVideoDetail asks the injected CommonModel
 * for the request and hands it, wrapped in a ProgressSubscriber, to BasePresenter's
 * initObservable, which runs it. The presenter keeps no state of its own between calls.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VideoDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VideoDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VideoDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.VideoDetailsActivityView>(c, v) {

    fun mkVideoDetail(id: String, userId: String) {
        this.initObservable(this.mModel.mkVideoDetail(id, userId),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VideoDetailsBean>(mView, 0) {
                    // Passes the fetched bean to the view unchanged; nothing is stored in the
                    // presenter.
                    override fun success(t: VideoDetailsBean) {
                        mView.mkVideoDetail(t)
                    }
                } as HttpOnNextListener<VideoDetailsBean>))
    }

}
