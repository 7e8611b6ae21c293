/*
 * Fetches video type data for the video home screen: getVideoType sends the type value to the
 * injected CommonModel and runs the request through BasePresenter's initObservable with a
 * ProgressSubscriber, whose listener delivers the VideoTypeBean to the view. Nothing is shared
 * between calls, and each call builds a fresh request and listener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VideoHomePresenter @Inject constructor(c: CommonModel, v: ViewInterface.VideoHomeActivityView) : BasePresenter<CommonModel, ViewInterface.VideoHomeActivityView>(c, v) {

    fun getVideoType(type: Int) {
        this.initObservable(this.mModel.getVideoType(type),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VideoTypeBean>(mView, 0) {
                    override fun success(t: VideoTypeBean) {
                        mView.getVideoType(t)
                    }
                } as HttpOnNextListener<VideoTypeBean>))
    }

}
