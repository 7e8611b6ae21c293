/*
 * Loads a user's profile, uploads an image file and saves a new head url, each as one CommonModel
 * request whose successful reply goes to the user info view. The presenter does not chain the
 * upload to the head update; any step from sendpic's ImgSendBean to upUserHead's url happens
 * outside this class.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LoginBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import com.rallemex.culturalcentre.utils.FileToPart
import java.io.File
import javax.inject.Inject

class UserInfoPresenter @Inject
internal constructor(model: CommonModel, view: ViewInterface.UserInfoActivityView) : BasePresenter<CommonModel, ViewInterface.UserInfoActivityView>(model, view) {


    fun getUserInfo(userId: String) {
        initObservable(mModel.getUserInfo(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<LoginBean>(mView, 0) {
            override fun success(t: LoginBean) {
                mView.getUserInfo(t)
            }
        }))
    }


    // The url argument is handed back to the view together with the reply, so the view gets the
    // value it asked to save without keeping it itself.
    fun upUserHead(userId: String, url: String) {
        initObservable(mModel.upUserHead(userId, url), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.upUserHead(t, url)
            }
        }))
    }

    fun sendpic(name: String, file: File) {

        // FileToPart wraps the file under the given name before the request is built, because
        // sendFile takes the part, not the File.
        val filePart = FileToPart.getBodyByFile(name, file)

        initObservable(mModel.sendFile(filePart), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<ImgSendBean>(mView, 1) {
            override fun success(t: ImgSendBean) {
                mView.sendpic(t)
            }
        }))
    }


}
