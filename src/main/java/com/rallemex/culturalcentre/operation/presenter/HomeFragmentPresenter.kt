/*
 * Fetches the home screen's data and the branch list; each success result goes straight to the
 * matching HomeFragmentView callback, and the two methods share no state, so they can be called in
 * any order.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.bean.HomeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class HomeFragmentPresenter @Inject constructor(c: CommonModel, l: ViewInterface.HomeFragmentView) :
        BasePresenter<CommonModel, ViewInterface.HomeFragmentView>(c, l) {


    //首页数据
    fun getHomeData(userId: String, libraryId: String) {
        // Uses the ProgressSubscriber form that takes false, unlike getBranchList below.
        initObservable(mModel.getHomeData(userId, libraryId), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<HomeBean>(mView, 1) {
            override fun success(t: HomeBean) {
                mView.getHomeData(t)
            }
        }))
    }

    //网点列表
    fun getBranchList() {
        // Both requests pass 1 as the listener's second argument, so they differ only in the
        // ProgressSubscriber form.
        initObservable(mModel.getBranchList(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<BranchListBean>(mView, 1) {
            override fun success(t: BranchListBean) {
                mView.getBranchList(t)
            }
        }))
    }
}
