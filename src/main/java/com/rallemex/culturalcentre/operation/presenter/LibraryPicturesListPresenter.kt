/*
 * Requests one page of a library's picture list by libraryId and page. The resulting
 * LibraryPicturesListBean goes to mView.elegantList through initObservable and a
 * ProgressSubscriber.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LibraryPicturesListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class LibraryPicturesListPresenter @Inject
constructor(c: CommonModel, l: ViewInterface.LibraryPicturesActivityView) : BasePresenter<CommonModel, ViewInterface.LibraryPicturesActivityView>(c, l) {

    // This presenter keeps no page counter, so the caller must supply page on every request.
    fun elegantList(libraryId: String, page: Int) {
        initObservable(mModel.elegantList(libraryId, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<LibraryPicturesListBean>(mView, 0) {
            override fun success(t: LibraryPicturesListBean) {
                mView.elegantList(t)
            }

        }))
    }

}
