/*
 * Creates or changes a user's team: both methods send userId and teamName to their own CommonModel
 * request and pass the CommonData reply to the matching JoinTeamActivityView callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

/**
 * Dagger injects the model and view, which BasePresenter exposes as mModel and mView.
 */
class JoinTeamPresenter @Inject constructor(c: CommonModel, l: ViewInterface.JoinTeamActivityView) : BasePresenter<CommonModel, ViewInterface.JoinTeamActivityView>(c, l) {

    //创建团体
    fun createTeam(userId: String, teamName: String) {
        initObservable(mModel.createTeam(userId, teamName), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.createTeam(t)
            }
        }))
    }

    //修改团体
    fun changeTeam(userId: String, teamName: String) {
        // changeTeam takes exactly the same arguments as createTeam and differs only in the model
        // request and the view callback it reports to.
        initObservable(mModel.changeTeam(userId, teamName), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.changeTeam(t)
            }
        }))
    }
}
