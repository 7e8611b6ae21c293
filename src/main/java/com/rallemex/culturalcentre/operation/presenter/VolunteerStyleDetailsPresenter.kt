/*
 * Fetches one volunteer style entry by id for its details screen: volunteerStyleDetails asks the
 * injected CommonModel for the request and runs it through BasePresenter's initObservable with a
 * ProgressSubscriber. The anonymous listener passes the VolunteerStyleDetailsBean to the view
 * unchanged, and the presenter keeps no state between calls.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VolunteerStyleDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VolunteerStyleDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VolunteerStyleDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.VolunteerStyleDetailsActivityView>(c, v) {

    /**
     * Uses the ProgressSubscriber form without the false flag, as the detail loaders in these
     * presenters do.
     */
    fun volunteerStyleDetails(id: String) {
        this.initObservable(this.mModel.volunteerStyleDetails(id),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VolunteerStyleDetailsBean>(mView, 0) {
                    override fun success(t: VolunteerStyleDetailsBean) {
                        mView.volunteerStyleDetails(t)
                    }
                } as HttpOnNextListener<VolunteerStyleDetailsBean>))
    }

}
