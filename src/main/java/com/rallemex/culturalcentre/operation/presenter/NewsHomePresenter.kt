/*
 * Fetches the list of news types through CommonModel.getNewsType and passes the NewsTypeBean to
 * the activity view's getNewsType callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.NewsTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class NewsHomePresenter  @Inject constructor(c: CommonModel, v: ViewInterface.NewsHomeActivityView) : BasePresenter<CommonModel, ViewInterface.NewsHomeActivityView>(c, v) {

    /**
     * Takes no arguments, so every call issues the same request; ProgressSubscriber uses its
     * two-argument form.
     */
    fun getNewsType(){
        initObservable(mModel.getNewsType(),ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<NewsTypeBean>(mView, 0){
            override fun success(t: NewsTypeBean) {
                mView.getNewsType(t)
            }
        }))
    }

}
