/*
 * Fetches one page of online game entries for a library and type, and hands the parsed
 * OnlineGameListBean back to the fragment view. The model call and its subscriber go to
 * initObservable from the base class together, and only a successful result reaches mView.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.OnlineGameListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class OnlineGameListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.OnlineGameListFragmentView) :
    BasePresenter<CommonModel, ViewInterface.OnlineGameListFragmentView>(c, v) {

    /**
     * page is forwarded unchanged, so the paging state stays with the caller.
     */
    fun megagameList(libraryId: String, type: String, page: Int) {
        initObservable(mModel.megagameList(libraryId, type, page), ProgressSubscriber(mContext, false,
                object : EmptyHttpOnNextListener<OnlineGameListBean>(mView, 0) {
                    override fun success(t: OnlineGameListBean) {
                        mView.megagameList(t)
                    }
                }))
    }
}
