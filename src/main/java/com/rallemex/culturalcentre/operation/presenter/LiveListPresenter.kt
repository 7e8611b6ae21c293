/*
 * Serves the live list fragment. lookBackList loads entries filtered by library, user, time and
 * state, and getVideoType loads the live type list. Both go through the inherited initObservable
 * with a ProgressSubscriber and forward the resulting bean to the view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LiveTypeListBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LiveListPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LiveListFragmentView) : BasePresenter<CommonModel, ViewInterface.LiveListFragmentView>(c, l) {

    fun lookBackList(libraryId: String, userId: Int, timeId: Int, stateId: Int) {
        initObservable(mModel.lookBackList(libraryId, userId, timeId, stateId), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<LiveTypeListBean>(mView, 0) {
            override fun success(t: LiveTypeListBean) {
                mView.lookBackList(t)
            }

        }))
    }

    // code is not sent to the model. It only comes back with the result as mView.getVideoType(t,
    // code), so the fragment can match the response to its request.
    fun getVideoType(type: Int, code: Int) {
        initObservable(mModel.getLiveType(type), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VideoTypeBean>(mView, 1) {
            override fun success(t: VideoTypeBean) {
                mView.getVideoType(t, code)
            }

        }))
    }

}
