/*
 * Loads pages of a user's system messages and marks all of them as read. Each call sends a
 * CommonModel request through initObservable with a ProgressSubscriber and forwards the successful
 * result to the list view. The presenter keeps no page counter, so the view decides which page to
 * ask for next.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.MessageListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description : MessageListActivity 的 Presenter
 */
class MessageListPresenter @Inject constructor(c: CommonModel, l: ViewInterface.MessageListActivityView) : BasePresenter<CommonModel, ViewInterface.MessageListActivityView>(c, l) {

    /**
     * @description 系统消息列表
     * @params userId userToken信息
     * @params page 分页form
     */
    fun systemMessageList(userId: String, page: Int) {
        // page goes to the model exactly as given, so the view must raise it to load more pages.
        // This call passes false to ProgressSubscriber and 0 to the listener; systemReadAll uses
        // the form without the boolean and passes 1.
        initObservable(mModel!!.systemMessageList(userId, page),
                ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<MessageListBean>(mView, 0) {
                    override fun success(t: MessageListBean) {
                        mView.systemMessageList(t)
                    }
                }))
    }

    /**
     * @description 全部标记已读
     * @params userId userToken信息
     */
    fun systemReadAll( userId: String) {
        // Only CommonData comes back, and nothing here reloads systemMessageList afterwards.
        // Refreshing the list after marking messages read is up to the view.
        initObservable(mModel!!.systemReadAll(userId),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.systemReadAll(t)
                    }
                }))
    }

}
