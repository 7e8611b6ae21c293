/*
 * Loads a user's volunteer information for the volunteer activities home screen. The model call
 * runs through initObservable with a ProgressSubscriber, which is passed false. A successful
 * TeamUserListBean-style listener hands the VolunteerUserInfoBean straight to the view. Nothing is
 * cached, so each call makes a new request.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VolunteerUserInfoBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VolunteerActivitiesHomePresenter @Inject constructor(c: CommonModel, v: ViewInterface.VolunteerActivitiesHomeActivityView) : BasePresenter<CommonModel, ViewInterface.VolunteerActivitiesHomeActivityView>(c, v) {

    /**
     * The userId is passed to the model unchanged, and the result arrives later through the view
     * callback.
     */
    fun getUserVolunteerInfo(userId: String) =
            initObservable(mModel.getUserVolunteerInfo(userId),
                    ProgressSubscriber(mContext,
                            false, object : EmptyHttpOnNextListener<VolunteerUserInfoBean>(mView) {
                        override fun success(t: VolunteerUserInfoBean) {
                            this@VolunteerActivitiesHomePresenter.mView.getUserVolunteerInfo(t)
                        }
                    }))

}
