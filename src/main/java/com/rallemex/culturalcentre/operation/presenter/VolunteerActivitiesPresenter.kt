/*
 * Drives the volunteer activity details screen: two methods load an ActivitiesDetailsBean and
 * three send actions that return CommonData. Each builds a request from the injected CommonModel
 * and runs it through BasePresenter's initObservable with a ProgressSubscriber. Both detail
 * loaders report to the view's activitiesDetails, and both volunteerApply and applyCancel report
 * to volunteerApply, so the view cannot tell either pair apart by callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.ActivitiesDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VolunteerActivitiesPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VolunteerActivitiesDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.VolunteerActivitiesDetailsActivityView>(c, v) {

    /**
     * Takes userId before id, the same order activityDetail uses; its listener is built with 0, as
     * in the other loading calls, while the action calls below use 1.
     */
    fun volunteerActivitiesDetails(userId: String, id: String) {
        this.initObservable(this.mModel.volunteerActivitiesDetails(userId, id),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<ActivitiesDetailsBean>(mView, 0) {
                    override fun success(t: ActivitiesDetailsBean) {
                        mView.activitiesDetails(t)
                    }
                } as HttpOnNextListener<ActivitiesDetailsBean>))
    }

    /**
     * id here is an Int, while the detail loaders take a String id; type is forwarded unchanged to
     * the model.
     */
    fun volunteerApply(id: Int, userId: String, type: Int) {
        this.initObservable(this.mModel.volunteerApply(id, userId, type),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.volunteerApply(t)
                    }
                } as HttpOnNextListener<CommonData>))
    }

    fun activityDetail(userId: String, id: String) {
        this.initObservable(this.mModel.activityDetail(userId, id),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<ActivitiesDetailsBean>(mView, 0) {
                    override fun success(t: ActivitiesDetailsBean) {
                        mView.activitiesDetails(t)
                    }
                } as HttpOnNextListener<ActivitiesDetailsBean>))
    }

    /**
     * Sends the activity id, user id, status, name, card and objects to the model in that order;
     * the result reaches the view through volunteerApply, not a callback of its own.
     */
    fun applyCancel(activitiesId: String, userId: String, status: Int, name: String, card: String, objects: Int) {
        this.initObservable(this.mModel.applyCancel(activitiesId, userId, status, name, card, objects),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.volunteerApply(t)
                    }
                } as HttpOnNextListener<CommonData>))
    }

    /**
     * Reports through the view's own toGroup callback, with the same listener value 1 as the other
     * actions.
     */
    fun toGroup(activitiesId: Int, userId: String) {
        this.initObservable(this.mModel.toGroup(activitiesId, userId),
                ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.toGroup(t)
                    }
                } as HttpOnNextListener<CommonData>))
    }

}
