/*
 * Requests one page of a user's volunteer history through CommonModel.volunteerHistory and
 * delivers the VolunteerActivitiesLiseBean to the matching view callback. ProgressSubscriber
 * receives false as its second argument, and the listener is built with mView and 0.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class MyVolunteerActivitiesListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyVolunteerActivitiesListActivityView) : BasePresenter<CommonModel, ViewInterface.MyVolunteerActivitiesListActivityView>(c, v) {

    /**
     * Nothing is cached here, so each page number the caller passes triggers a new request, and
     * each success reaches mView.volunteerHistory.
     */
    fun volunteerHistory(userId: String, page: Int){
        initObservable(mModel.volunteerHistory(userId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<VolunteerActivitiesLiseBean>(mView, 0){
            override fun success(t: VolunteerActivitiesLiseBean) {
                mView.volunteerHistory(t)
            }
        }))
    }


}
