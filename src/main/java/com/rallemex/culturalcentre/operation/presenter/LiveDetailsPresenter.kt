/*
 * Fetches the details of one live session by id and sends token with the request. The
 * LiveDetailsBean is delivered to mView.liveDetails through initObservable and a
 * ProgressSubscriber.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LiveDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LiveDetailsPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LiveDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.LiveDetailsActivityView>(c, l) {

    fun liveDetails(id: String, token: String) {
        // The listener here is built with 0, and the ProgressSubscriber is created without the
        // false argument used by the list presenters.
        initObservable(mModel.liveDetails(id, token), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<LiveDetailsBean>(mView, 0) {
            override fun success(t: LiveDetailsBean) {
                mView.liveDetails(t)
            }

        }))
    }

}
