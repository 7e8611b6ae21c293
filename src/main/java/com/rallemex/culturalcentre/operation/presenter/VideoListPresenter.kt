/*
 * Serves the video list fragment with two requests that both go through the injected CommonModel
 * and BasePresenter's initObservable. mkVideoList fetches a VideoListBean for the given ids, user
 * name, time id and page. getVideoType fetches type data and returns the caller's code alongside
 * the result.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VideoListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VideoListFragmentView) : BasePresenter<CommonModel, ViewInterface.VideoListFragmentView>(c, v) {

    /**
     * Unlike getVideoType, this passes an extra false to ProgressSubscriber, the form the paged
     * list calls in these presenters use.
     */
    fun mkVideoList(id: String, libraryId: String, userName: String, timeId: Int, page: Int) {
        this.initObservable(this.mModel.mkVideoList(id, libraryId, userName, timeId, page),
                ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VideoListBean>(mView, 0) {
                    override fun success(t: VideoListBean) {
                        mView.mkVideoList(t)
                    }
                } as HttpOnNextListener<VideoListBean>))
    }

    /**
     * code is never sent to the server; the closure captures it and hands it back with the bean,
     * so getVideoType(1, 3) ends in mView.getVideoType(bean, 3).
     */
    fun getVideoType(type: Int, code: Int) {
        this.initObservable(this.mModel.getVideoType(type),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VideoTypeBean>(mView, 0) {
                    override fun success(t: VideoTypeBean) {
                        mView.getVideoType(t, code)
                    }
                } as HttpOnNextListener<VideoTypeBean>))
    }

}
