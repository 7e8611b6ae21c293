/*
 * Backs the team leader transfer screen. It wraps two model calls with initObservable, each paired
 * with a ProgressSubscriber whose listener passes the parsed response to the matching view method.
 * The member lookup passes false to ProgressSubscriber and the transfer passes true. Only success
 * is overridden, so any other outcome is left to EmptyHttpOnNextListener's own handling of the
 * view.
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

class TeamTransferPresenter @Inject constructor(c: CommonModel, v: ViewInterface.TeamTransferActivityView) : BasePresenter<CommonModel, ViewInterface.TeamTransferActivityView>(c, v) {

    /**
     * 团队成员信息接口
     */
    fun groupUserDetail(userId: String, text: String) =
            initObservable(mModel.groupUserDetail(userId, text),
                    ProgressSubscriber(mContext,
                            false, object : EmptyHttpOnNextListener<TeamUserListBean>(mView) {
                        override fun success(t: TeamUserListBean) {
                            // The qualified this picks the presenter's mView, not any member of
                            // the anonymous listener, which was also given the view.
                            this@TeamTransferPresenter.mView.groupUserDetail(t)
                        }
                    }))

    /**
     * 转让团长
     */
    fun transferRegimental(userId: String, token: String) =
            initObservable(mModel.transferRegimental(userId, token),
                    ProgressSubscriber(mContext,
                            true, object : EmptyHttpOnNextListener<CommonData>(mView) {
                        override fun success(t: CommonData) {
                            // Called only with a parsed CommonData, so the view never sees a
                            // failed transfer here.
                            this@TeamTransferPresenter.mView.transferRegimental(t)
                        }
                    }))

}
