/*
 * Serves the works detail screen with three independent requests: loading a work's details, voting
 * for it, and cancelling it. Each method pairs one model call with a ProgressSubscriber and
 * forwards the success result to the matching view method, so the view must implement proDetails,
 * proVote and workCancel. The detail load gives the listener the number 0, while the two actions
 * give it 1.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.OnlineGameWorksDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class OnlineGameWorksDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.OnlineGameWorksDetailsActivityView) :
    BasePresenter<CommonModel, ViewInterface.OnlineGameWorksDetailsActivityView>(c, v) {

    fun proDetail(proId: String, userId: String) {
        initObservable(mModel.proDetails(proId, userId), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<OnlineGameWorksDetailsBean>(mView, 0) {
                    override fun success(t: OnlineGameWorksDetailsBean) {
                        mView.proDetails(t)
                    }
                }))
    }

    /**
     * The vote result reaches the view without the id, unlike OnlineGameWorksPresenter.proVote,
     * which also passes the id back.
     */
    fun proVote(id: Int, userId: String, terminal: String) {
        initObservable(mModel.proVote(id, userId, terminal), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.proVote(t)
                    }
                }))
    }

    /**
     * Arguments run userId then proId here, the reverse of proDetail, so callers must not swap
     * them.
     */
    fun workCancel(userId: String, proId: String, node: Int) {
        initObservable(mModel.workCancel(userId, proId, node), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.workCancel(t)
            }
        }))
    }
}
