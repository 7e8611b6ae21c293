/*
 * Requests one page of a user's integral records and delivers the IntegralListBean to the activity
 * view's integralList callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.IntegralListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class IntegralListPresenter @Inject constructor(c: CommonModel, l: ViewInterface.IntegralListActivityView) : BasePresenter<CommonModel, ViewInterface.IntegralListActivityView>(c, l) {
    //积分明细
    fun integralList(userId: String, page: Int) {
        // Same pattern as the other paged lists: userId and page go to the model unchanged, with
        // the false-taking ProgressSubscriber form and listener argument 0.
        initObservable(mModel.integralList(userId, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<IntegralListBean>(mView, 0) {
            override fun success(t: IntegralListBean) {
                mView.integralList(t)
            }
        }))
    }
}
