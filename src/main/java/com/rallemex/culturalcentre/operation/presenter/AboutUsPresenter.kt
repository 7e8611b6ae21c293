/*
 * Asks the model for the app's version data and passes it to the About Us view. The request and a
 * ProgressSubscriber are handed together to the base presenter's initObservable.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.VersionBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AboutUsPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AboutUsActivityView) :
        BasePresenter<CommonModel, ViewInterface.AboutUsActivityView>(c, v) {

    /**
     * 版本更新
     */
    fun upgradeVrsion() {
        initObservable(mModel.upgradeVrsion(), ProgressSubscriber<VersionBean>(mContext,
                object : EmptyHttpOnNextListener<VersionBean>(mView, 1) {
                    // Only the success path is overridden here, so every other outcome is left to
                    // EmptyHttpOnNextListener.
                    override fun success(t: VersionBean) {
                        mView.upgradeVrsion(t)
                    }

        }))
    }
}
