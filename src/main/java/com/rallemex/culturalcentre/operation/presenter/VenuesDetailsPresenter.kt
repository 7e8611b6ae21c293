/*
 * Fetches one branch's details by libId and gives the BranchDetailsBean to the venue details view.
 * The class keeps no state, so each call to getBranchDetails starts a new request through the
 * inherited initObservable.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.BranchDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class VenuesDetailsPresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.VenuesDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.VenuesDetailsActivityView>(model, view) {


    // Only success is overridden here, so other outcomes follow what EmptyHttpOnNextListener
    // inherits.
    fun getBranchDetails(libId: String) {
        initObservable(mModel.getBranchDetails(libId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<BranchDetailsBean>(mView, 0) {
            override fun success(t: BranchDetailsBean) {
                mView.getBranchDetails(t)
            }
        }))
    }


}
