/*
 * Drives the questionnaire detail screen. surveyDetail loads a survey for a user, and
 * surveyAddAnswer submits that user's answers as a single content string. The two calls are
 * independent, and nothing in this presenter requires the details to load before an answer is
 * sent.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.QuestionnaireDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class QuestionnaireDetailsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.QuestionnaireDetailsActivityView) :
    BasePresenter<CommonModel, ViewInterface.QuestionnaireDetailsActivityView>(c, v) {

    fun surveyDetail(id: String, userId: String) {
        initObservable(mModel.surveyDetail(id, userId), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<QuestionnaireDetailsBean>(mView, 0) {
                    override fun success(t: QuestionnaireDetailsBean) {
                        mView.surveyDetail(t)
                    }
                }))
    }

    /**
     * content is forwarded as given, so the caller must combine all answers into this one string.
     */
    fun surveyAddAnswer(id: String, userId: String, content: String) {
        initObservable(mModel.surveyAddAnswer(id, userId, content), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.surveyAddAnswer(t)
                    }
                }))
    }
}
