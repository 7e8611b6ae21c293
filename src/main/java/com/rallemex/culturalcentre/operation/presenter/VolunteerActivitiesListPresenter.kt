/*
 * Loads volunteer activities page by page for the volunteer activities list fragment.
 * getVolunteerActivitiesList sends the library id and page to the injected CommonModel and runs
 * the request through BasePresenter's initObservable with a ProgressSubscriber. The listener
 * delivers the VolunteerActivitiesLiseBean to the view unchanged.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VolunteerActivitiesListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VolunteerActivitiesListFragmentView) : BasePresenter<CommonModel, ViewInterface.VolunteerActivitiesListFragmentView>(c, v) {

    /**
     * Uses the ProgressSubscriber form with false, like the other paged lists; the page is not
     * checked or adjusted here, so the caller chooses it.
     */
    fun getVolunteerActivitiesList(libraryId: String, page: Int) {
        this.initObservable(this.mModel.getVolunteerActivitiesList(libraryId, page),
                ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VolunteerActivitiesLiseBean>(mView, 0) {
                    override fun success(t: VolunteerActivitiesLiseBean) {
                        mView.getVolunteerActivitiesList(t)
                    }
                } as HttpOnNextListener<VolunteerActivitiesLiseBean>))
    }

}
