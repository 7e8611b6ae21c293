/*
 * Loads the details of one system notice by id and passes the MessageDetailsBean to the view. The
 * CommonModel request and a ProgressSubscriber go to initObservable, and only the success case is
 * handled here.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.MessageDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description : MessageDetailsActivity 的 Presenter
 */
class MessageDetailsPresenter @Inject constructor(c: CommonModel, l: ViewInterface.MessageDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.MessageDetailsActivityView>(c, l) {

    /**
     * @description 系统消息的通告详情
     * @params id 系统消息的通告ID
     */
    fun getSystemDetail( id: String) {
        // id is forwarded unchanged. An empty id is not checked here.
        initObservable(mModel!!.getSystemDetail(id),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<MessageDetailsBean>(mView, 0) {
                    override fun success(t: MessageDetailsBean) {
                        mView.getSystemDetail(t)
                    }
                }))
    }

}
