/*
 * Fetches the full branch list, with no arguments, and hands the BranchListBean to the venues home
 * view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class VenuesHomePresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.VenuesHomeActivityView) : BasePresenter<CommonModel, ViewInterface.VenuesHomeActivityView>(model, view) {


    // Takes no filter or page, so every call requests the same list. The two-argument
    // ProgressSubscriber form is used here, as in the venue details presenter.
    fun getBranchList() {
        initObservable(mModel.getBranchList(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<BranchListBean>(mView, 0) {
            override fun success(t: BranchListBean) {
                mView.getBranchList(t)
            }
        }))
    }


}
