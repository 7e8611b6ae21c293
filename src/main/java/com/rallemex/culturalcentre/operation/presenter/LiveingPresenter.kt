/*
 * Ends a live session: cid goes to mModel.finishlive, and on success the CommonData result is
 * passed to mView.finishlive through initObservable and a ProgressSubscriber.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LiveingPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LiveingActivityView) : BasePresenter<CommonModel, ViewInterface.LiveingActivityView>(c, l) {

    // No state about the session is kept here, so a successful end is reported solely through the
    // view's finishlive callback.
    fun finishlive(cid: String) {
        initObservable(mModel.finishlive(cid), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.finishlive(t)
            }

        }))
    }

}
