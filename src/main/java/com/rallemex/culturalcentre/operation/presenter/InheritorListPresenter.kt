/*
 * Requests one page of inheritors for a library and delivers the InheritorListBean to the list
 * fragment's inheritorList callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.InheritorListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import javax.inject.Inject

class InheritorListPresenter @Inject constructor(c: CommonModel, l: ViewInterface.InheritorListFragmentView) : BasePresenter<CommonModel, ViewInterface.InheritorListFragmentView>(c, l) {
    //传承人列表
    fun inheritorList(libraryId: String, page: Int) {
        // page is forwarded unchanged, so any paging convention belongs to the model; the
        // subscriber uses the form that takes false.
        initObservable(mModel.inheritorList(libraryId, page), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<InheritorListBean>(mView, 0) {
            override fun success(t: InheritorListBean) {
                mView.inheritorList(t)
            }
        }))
    }
}
