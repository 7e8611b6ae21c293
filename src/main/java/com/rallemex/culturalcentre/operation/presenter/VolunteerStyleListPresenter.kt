/*
 * Loads the volunteer style list for its fragment one page at a time: getVolunteerStyleList sends
 * the library id and page to the injected CommonModel and runs the request via BasePresenter's
 * initObservable. The listener delivers the VolunteerStyleListBean to the view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VolunteerStyleListBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class VolunteerStyleListPresenter @Inject constructor(c: CommonModel, v: ViewInterface.VolunteerStyleListFragmentView) : BasePresenter<CommonModel, ViewInterface.VolunteerStyleListFragmentView>(c, v) {

    /**
     * Passes false to ProgressSubscriber like the other paged lists; each call makes a new
     * request, so loading further pages means calling again with the next page.
     */
    fun getVolunteerStyleList(libraryId: String, page: Int) {
        this.initObservable(this.mModel.getVolunteerStyleList(libraryId, page),
                ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<VolunteerStyleListBean>(mView, 0) {
                    override fun success(t: VolunteerStyleListBean) {
                        mView.getVolunteerStyleList(t)
                    }
                } as HttpOnNextListener<VolunteerStyleListBean>))
    }

}
