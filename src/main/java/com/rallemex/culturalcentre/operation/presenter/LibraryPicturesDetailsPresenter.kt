/*
 * Loads one page of picture details for the given id. The LiveDetailsBean-style flow is the same
 * as elsewhere: initObservable and a ProgressSubscriber run the call, and success hands the
 * LibraryPicturesDetailsBean to the view's elegantDetail method.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LibraryPicturesDetailsBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LibraryPicturesDetailsPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LibraryPicturesDetailsActivityView) : BasePresenter<CommonModel, ViewInterface.LibraryPicturesDetailsActivityView>(c, l) {

    fun elegantDetail(id: String, page: Int) {
        // This ProgressSubscriber gets an extra false argument and the listener gets 0. The
        // volunteer and live-configure presenters instead use the two-argument subscriber with 1.
        initObservable(mModel.elegantDetail(id, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<LibraryPicturesDetailsBean>(mView, 0) {
            override fun success(t: LibraryPicturesDetailsBean) {
                mView.elegantDetail(t)
            }

        }))
    }

}
