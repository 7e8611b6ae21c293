/*
 * Fetches a single news item by id through CommonModel.getNewsDatails and passes the
 * NewsDetailsBean to the view's getNewsDatails callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.NewsDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class NewsDetailsPresenter  @Inject constructor(c: CommonModel, v: ViewInterface.NewsDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.NewsDetailsActivityView>(c, v) {

    /**
     * newsId is forwarded as is. ProgressSubscriber uses its two-argument form here, without the
     * false argument that the paged list presenters pass.
     */
    fun getNewsDatails(newsId: String){
        initObservable(mModel.getNewsDatails(newsId),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<NewsDetailsBean>(mView, 0){
            override fun success(t: NewsDetailsBean) {
                mView.getNewsDatails(t)
            }
        }))
    }
}
