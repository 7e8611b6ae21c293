/*
 * Fetches volunteer options, the city list and a user's volunteer profile, and submits profile
 * edits, for the join-volunteer screen. Each method passes a CommonModel call and a
 * ProgressSubscriber to the inherited initObservable. The listener's success override then
 * forwards the parsed bean to the method of the same name on mView. The class holds no state
 * beyond what BasePresenter supplies, so its methods can be called in any order.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CityAllBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.JoinVolunteerVarBean
import com.rallemex.culturalcentre.bean.VolunteerUserInfoBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class JoinVolunteerPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.JoinVolunteerActivityView) : BasePresenter<CommonModel, ViewInterface.JoinVolunteerActivityView>(c, l) {

    // Delivers the JoinVolunteerVarBean to mView.getVolunteerServer(t) without any caller context.
    // Use the two-argument overload when the view must know which item made the request.
    fun getVolunteerServer() {
        initObservable(mModel.getVolunteerServer(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<JoinVolunteerVarBean>(mView, 1) {
            override fun success(t: JoinVolunteerVarBean) {
                mView.getVolunteerServer(t)
            }

        }))
    }

    // Hits the same endpoint as the no-argument overload. from and position are only handed back to
    // the view unchanged, so it can tell which item asked.
    fun getVolunteerServer(from: Int, position: Int) {
        initObservable(mModel.getVolunteerServer(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<JoinVolunteerVarBean>(mView, 1) {
            override fun success(t: JoinVolunteerVarBean) {
                mView.getVolunteerServer(t, from, position)
            }

        }))
    }


    fun cityAll() {
        initObservable(mModel.cityAll(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CityAllBean>(mView, 1) {
            override fun success(t: CityAllBean) {
                mView.cityAll(t)
            }

        }))
    }

    fun getUserVolunteerInfo(userId: String) {
        // Unlike the other methods in this class, this listener is built with 0 rather than 1 as
        // its second argument.
        initObservable(mModel.getUserVolunteerInfo(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VolunteerUserInfoBean>(mView, 0) {
            override fun success(t: VolunteerUserInfoBean) {
                mView.getUserVolunteerInfo(t)
            }

        }))
    }

    // Forwards all twelve strings to mModel.userVolunteerInfoModify in the same order, so any
    // change to the model's parameter order must be mirrored here. The result reaches the view as
    // a CommonData.
    fun userVolunteerInfoModify(userId: String, telepnhone: String, school: String, serverIntention: String, serverTime: String, speciality: String, intro: String, degrees: String, province: String, city: String, district: String, address: String) {
        initObservable(mModel.userVolunteerInfoModify(userId, telepnhone, school, serverIntention, serverTime, speciality, intro, degrees, province, city, district, address), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.userVolunteerInfoModify(t)
            }

        }))
    }
}
