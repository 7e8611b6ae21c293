/*
 * Loads the survey list for one user and passes the QuestionnaireListBean to the activity view on
 * success. It uses the same subscriber setup as the other list loads here: an extra false argument
 * to ProgressSubscriber and the number 0 for the listener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.QuestionnaireListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class QuestionnaireListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.QuestionnaireListActivityView) :
    BasePresenter<CommonModel, ViewInterface.QuestionnaireListActivityView>(c, v) {

    fun surveyList(userId: String) {
        initObservable(mModel.surveyList(userId), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<QuestionnaireListBean>(mView, 0) {
                    override fun success(t: QuestionnaireListBean) {
                        mView.surveyList(t)
                    }
                }))
    }
}
