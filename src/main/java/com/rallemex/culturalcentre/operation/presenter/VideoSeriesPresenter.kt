/*
 * Pages through the videos of one series for the series list screen: getSeriesList passes the
 * series id and page number to the injected CommonModel and runs the request via BasePresenter's
 * initObservable. The resulting VideoListBean goes to the view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VideoSeriesPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VideoSeriesListActivityView) : BasePresenter<CommonModel, ViewInterface.VideoSeriesListActivityView>(c, v) {

    /**
     * Passes false to ProgressSubscriber, as the other paged list requests in these presenters do;
     * the page value is forwarded unchanged.
     */
    fun getSeriesList(id: String, page: Int) {
        this.initObservable(this.mModel.getSeriesList(id, page),
                ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VideoListBean>(mView, 0) {
                    override fun success(t: VideoListBean) {
                        mView.getSeriesList(t)
                    }
                } as HttpOnNextListener<VideoListBean>))
    }

}
