/*
 * Loads one page of news for a type and a stadium through CommonModel.getNewsList and hands the
 * NewsListBannerBean to the view's newsList callback, using ProgressSubscriber with false.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.NewsListBannerBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class NewsHomeListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.NewsHomeListFragmentView) : BasePresenter<CommonModel, ViewInterface.NewsHomeListFragmentView>(c, v) {

    /**
     * The method name differs from the model call it wraps, getNewsList; typeId, stadiumId and
     * page are passed in that order unchanged.
     */
    fun newsList(typeId: String, stadiumId: String, page: Int){
        initObservable(mModel.getNewsList(typeId, stadiumId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<NewsListBannerBean>(mView, 0){
            override fun success(t: NewsListBannerBean) {
                mView.newsList(t)
            }
        }))
    }
}
