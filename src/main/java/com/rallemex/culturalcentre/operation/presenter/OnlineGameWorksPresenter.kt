/*
 * Backs the works list fragment. proList fetches one filtered, sorted page of works, and proVote
 * casts a vote on one of them. Both pass their parsed response to the fragment view on success.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.OnlineGameWorksListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class OnlineGameWorksPresenter @Inject constructor(c: CommonModel, v: ViewInterface.OnlineGameWorksFragmentView) :
    BasePresenter<CommonModel, ViewInterface.OnlineGameWorksFragmentView>(c, v) {

    /**
     * All five arguments go to the model unchanged. Neither sort nor content is checked here, so
     * an empty content is sent as it is.
     */
    fun proList(id: String, sort: Int, userId: String, content: String, page: Int) {
        initObservable(mModel.proList(id, sort, userId, content, page), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<OnlineGameWorksListBean>(mView, 0) {
                    override fun success(t: OnlineGameWorksListBean) {
                        mView.proList(t)
                    }
                }))
    }

    fun proVote(id: Int, userId: String, terminal: String) {
        initObservable(mModel.proVote(id, userId, terminal), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        // The captured id is passed along with the result, so the view knows which
                        // work the vote belongs to without tracking it itself.
                        mView.proVote(t, id)
                    }
                }))
    }
}
