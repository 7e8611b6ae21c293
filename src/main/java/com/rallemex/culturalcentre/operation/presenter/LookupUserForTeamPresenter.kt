/*
 * Searches for users to add to a team and invites one of them. Both methods pass a CommonModel
 * request and a ProgressSubscriber to initObservable, and forward only a successful result to the
 * matching view method.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamSearchUserBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 *  description : LookupUserForTeamActivity的Presenter
 */
class LookupUserForTeamPresenter @Inject constructor(c: CommonModel, l: ViewInterface.LookupUserResultForTeamActivityView): BasePresenter<CommonModel, ViewInterface.LookupUserResultForTeamActivityView>(c, l) {


    /**
     * 搜索队员
     * @param content  内容（昵称或手机号）
     */
    fun groupSearchUser(content: String) {
        // content is passed on unchanged and an empty string is not rejected here. The listener
        // gets 0 here, while groupInvitation passes 1.
        initObservable(mModel!!.groupSearchUser(content), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<TeamSearchUserBean>(mView, 0) {
            override fun success(t: TeamSearchUserBean) {
                mView.groupSearchUser(t)
            }
        }))
    }

    /**
     * 邀请队员
     * @param userId  用户Id
     * @param otherToken  被邀请人token
     */
    fun groupInvitation(userId: String, otherToken: String) {
        // Nothing ties this call to an earlier search. The view supplies both userId and
        // otherToken itself, and they reach the model in that order.
        initObservable(mModel!!.groupInvitation(userId,otherToken), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.groupInvitation(t)
            }
        }))
    }

}
