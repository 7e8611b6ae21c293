/*
 * Loads one page of the exhibition list: getExhibitionList passes its filters to the CommonModel
 * request, subscribes to it through initObservable, and hands the returned ExhibitionListBean to
 * the fragment view's getExhibitionList callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.ExhibitionListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class ExhibitionListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.ExhibitionFragmentView) :
        BasePresenter<CommonModel, ViewInterface.ExhibitionFragmentView>(c, v) {

    //展览列表
    fun getExhibitionList(year: String, userId: String, libraryId: String, page: Int) {
        initObservable(mModel.getExhibitionList(year, userId, libraryId, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<ExhibitionListBean>(mView, 0) {
            override fun success(t: ExhibitionListBean) {
                mView.getExhibitionList(t)
            }
        }))
    }
}
