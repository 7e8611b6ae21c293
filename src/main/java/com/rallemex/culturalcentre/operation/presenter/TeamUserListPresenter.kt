/*
 * Fetches a team's member list for a userId and a text value, and lets the caller remove a member,
 * sending each reply to the member list view. The removal request matches
 * TeamDetailsInfoPresenter's groupUserQuit argument for argument.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamUserListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class TeamUserListPresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.TeamUserListActivityView) : BasePresenter<CommonModel, ViewInterface.TeamUserListActivityView>(model, view) {


    // userId and text go to the model unchanged, and the TeamUserListBean reply goes to
    // groupUserDetail. This call passes false to ProgressSubscriber, while groupUserQuit below
    // uses the two-argument form.
    fun groupUserDetail(userId: String, text: String) {
        initObservable(mModel.groupUserDetail(userId, text), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<TeamUserListBean>(mView, 0) {
            override fun success(t: TeamUserListBean) {
                mView.groupUserDetail(t)
            }
        }))
    }
    fun groupUserQuit(userId: String, otherToken: String,self: Int) {
        initObservable(mModel.groupUserQuit(userId, otherToken, self), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.groupUserQuit(t)
            }
        }))
    }



}
