/*
 * Sends the logout request for a user and reports the server's CommonData reply to the settings
 * view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class SetPresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.SetActivityView) : BasePresenter<CommonModel, ViewInterface.SetActivityView>(model, view) {


    // The model method is named loginOut, as is the view callback; unlike the search presenter,
    // this ProgressSubscriber gets true as its second argument.
    fun logout(userId: String) {
        initObservable(mModel.loginOut(userId), ProgressSubscriber(mContext, true, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.loginOut(t)
            }
        }))
    }
}
