/*
 * Requests one page of list entries for a library id through CommonModel.heritageList and passes
 * the NonHeritageCultureListBean to the fragment view's heritageList callback.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.NonHeritageCultureListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class NonHeritageCultureFragmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.NonHeritageCultureFragmentView) : BasePresenter<CommonModel, ViewInterface.NonHeritageCultureFragmentView>(c, v) {

    /**
     * libraryId and page go through unchanged; ProgressSubscriber receives false, and the listener
     * is built with mView and 0.
     */
    fun heritageList(libraryId: String, page: Int){
        initObservable(mModel.heritageList(libraryId, page),ProgressSubscriber(mContext,false, object : EmptyHttpOnNextListener<NonHeritageCultureListBean>(mView, 0){
            override fun success(t: NonHeritageCultureListBean) {
                mView.heritageList(t)
            }
        }))
    }

}
