/*
 * Loads the activity list and the activity categories for the list fragment. Each method hands the
 * model's request and a ProgressSubscriber to initObservable. The subscriber's success callback
 * passes the parsed bean to the view method of the same name.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.ActivitiesListBean
import com.rallemex.culturalcentre.bean.ActivitiesTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class ActivitiesListFragmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.ActivitiesListFragmentView) :
        BasePresenter<CommonModel, ViewInterface.ActivitiesListFragmentView>(c, v) {

    /**
     * 活动列表
     */
    fun activityList(objects: String, libraryId: String, condition: Int, number: Int, age: Int, page: Int) {
        // Unlike activitiesType, this call passes an extra false to ProgressSubscriber and 0
        // instead of 1 to the listener.
        initObservable(mModel.activityList(objects, libraryId, condition, number, age, page), ProgressSubscriber<ActivitiesListBean>
        (mContext, false, object : EmptyHttpOnNextListener<ActivitiesListBean>(mView, 0) {
            override fun success(t: ActivitiesListBean) {
                mView.activityList(t)
            }
        }))
    }

    /**
     * 活动种类
     */
    fun activitiesType(code: Int) {
        initObservable(mModel.activitiesType(), ProgressSubscriber<ActivitiesTypeBean>(mContext, object :
                EmptyHttpOnNextListener<ActivitiesTypeBean>(mView, 1) {
            override fun success(t: ActivitiesTypeBean) {
                // code is never sent to the model; it is only handed back with the result, so the
                // view receives the same value it passed in.
                mView.activitiesType(t, code)
            }
        }))
    }
}
