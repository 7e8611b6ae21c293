/*
 * Loads the details of one entry by id through CommonModel.getOnlineGameDetails and hands the
 * OnlineGameDetailsBean to the view callback of the same name.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.OnlineGameDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class OnlineGameDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.OnlineGameDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.OnlineGameDetailsActivityView>(c, v) {

    /**
     * id is forwarded unchanged, and ProgressSubscriber uses its two-argument form, with no false
     * argument.
     */
    fun getOnlineGameDetails(id: String){
        initObservable(mModel.getOnlineGameDetails(id),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<OnlineGameDetailsBean>(mView, 0){
            override fun success(t: OnlineGameDetailsBean) {
                mView.getOnlineGameDetails(t)
            }
        }))
    }
}
