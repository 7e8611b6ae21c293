/*
 * Loads the works list for one user and passes the OnlineGameMyWorksListBean to the activity view.
 * Like the other list loads here, it gives ProgressSubscriber an extra false argument and gives
 * the listener the number 0.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.OnlineGameMyWorksListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class OnlineGameMyWorksListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.OnlineGameMyWorksListActivityView) :
    BasePresenter<CommonModel, ViewInterface.OnlineGameMyWorksListActivityView>(c, v) {

    fun myProList(userId: String) {
        initObservable(mModel.myProList(userId), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<OnlineGameMyWorksListBean>(mView, 0) {
                    // Only the success path is overridden, so every other outcome is left to
                    // EmptyHttpOnNextListener.
                    override fun success(t: OnlineGameMyWorksListBean) {
                        mView.myProList(t)
                    }
                }))
    }
}
