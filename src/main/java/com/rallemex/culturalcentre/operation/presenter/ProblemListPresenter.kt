/*
 * Requests one page of the problem list and hands the ProblemListBean to the activity view when
 * the call succeeds. The page number is forwarded unchanged, and this presenter keeps no paging
 * state, so a caller paging forward must raise the number itself.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.ProblemListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class ProblemListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.ProblemListActivityView) :
    BasePresenter<CommonModel, ViewInterface.ProblemListActivityView>(c, v) {

    fun problemList(page: Int) {
        initObservable(mModel.problemList(page), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<ProblemListBean>(mView, 0) {
                    override fun success(t: ProblemListBean) {
                        mView.problemList(t)
                    }
                }))
    }
}
