/*
 * Loads one page of the user's activities, filtered by tag, for the activities list fragment. The
 * request goes through initObservable, and a successful MyActivitiesListBean is forwarded to the
 * view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.MyActivitiesListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 * description : MyActivitiesListFragment的Presenter
 */
class MyActivitiesListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MyActivitiesListFragmentView): BasePresenter<CommonModel, ViewInterface.MyActivitiesListFragmentView>(c, v) {
    /**
     * 获取我的活动
     * @param userId  用户Id
     * @param page  分页
     */
    fun myActivityMyList(userId: String, tag: String, page: Int) {
        // tag goes to the model between userId and page, in that order. No paging state is kept
        // here, so the caller supplies each page number. The subscriber is built with false and
        // the listener with 0.
        initObservable(mModel!!.myActivityMyList(userId,tag,page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<MyActivitiesListBean>(mView, 0) {
            override fun success(t: MyActivitiesListBean) {
                mView.myActivityMyList(t)
            }
        }))
    }
}
