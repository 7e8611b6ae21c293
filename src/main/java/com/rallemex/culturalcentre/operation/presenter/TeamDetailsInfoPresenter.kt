/*
 * Loads a team's details and asks the server to remove members from it, passing each reply to the
 * team details view. Each method turns its arguments into one CommonModel request and forwards the
 * successful bean to a view callback. The two removal requests share a single callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamInfoBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class TeamDetailsInfoPresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.TeamDetailsInfoActivityView) : BasePresenter<CommonModel, ViewInterface.TeamDetailsInfoActivityView>(model, view) {


    // userId is the only value sent to the model's groupDetail; a TeamInfoBean comes back to the
    // view's groupDetail.
    fun groupDetail(userId: String) {
        initObservable(mModel.groupDetail(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<TeamInfoBean>(mView, 0) {
            override fun success(t: TeamInfoBean) {
                mView.groupDetail(t)
            }
        }))
    }
    // Asks the model to remove a member. userId, otherToken and self are passed through in this
    // order, so keep the order when calling.
    fun groupUserQuit(userId: String, otherToken: String,self: Int) {
        initObservable(mModel.groupUserQuit(userId, otherToken, self), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.groupUserQuit(t)
            }
        }))
    }
    // Reports through mView.groupUserQuit, the same callback as groupUserQuit above, so the view
    // cannot tell from the call which of the two removals finished.
    fun groupMandatoryQuit(userId: String) {
        initObservable(mModel.groupMandatoryQuit(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.groupUserQuit(t)
            }
        }))
    }


}
