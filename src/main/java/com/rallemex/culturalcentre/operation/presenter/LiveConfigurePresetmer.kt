/*
 * Backs the live-stream setup screen: it loads live types and the branch list, uploads a picture
 * file and creates a live session. Each call runs through the inherited initObservable with a
 * ProgressSubscriber, and success forwards the bean to the view method of the same name. Nothing
 * is stored between calls. createLive receives img as a plain string, so any link to an earlier
 * sendpic result is made by the caller.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LiveOsBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import com.rallemex.culturalcentre.utils.FileToPart
import java.io.File
import javax.inject.Inject

class LiveConfigurePresetmer @Inject
constructor(c: CommonModel, l: ViewInterface.LiveConfigureActivityView) : BasePresenter<CommonModel, ViewInterface.LiveConfigureActivityView>(c, l) {

    // Calls the model's getLiveType, not a method named getVideoType, but the result still goes to
    // the view's getVideoType.
    fun getVideoType(type: Int) {
        initObservable(mModel.getLiveType(type), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<VideoTypeBean>(mView, 1) {
            override fun success(t: VideoTypeBean) {
                mView.getVideoType(t)
            }

        }))
    }

    fun getBranchList() {
        initObservable(mModel.getBranchList(), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<BranchListBean>(mView, 1) {
            override fun success(t: BranchListBean) {
                mView.getBranchList(t)
            }

        }))
    }

    // FileToPart.getBodyByFile turns name and file into the request body before mModel.sendFile is
    // called.
    fun sendpic(name: String, file: File) {
        initObservable(mModel.sendFile(FileToPart.getBodyByFile(name, file)), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<ImgSendBean>(mView, 1) {
            override fun success(t: ImgSendBean) {
                mView.sendpic(t)
            }

        }))
    }

    fun createLive(img: String, title: String, info: String, typeId: Int, branchId: Int, userId: String) {
        initObservable(mModel.createLive(img, title, info, typeId, branchId, userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<LiveOsBean>(mView, 1) {
            override fun success(t: LiveOsBean) {
                mView.createLive(t)
            }

        }))
    }

}
