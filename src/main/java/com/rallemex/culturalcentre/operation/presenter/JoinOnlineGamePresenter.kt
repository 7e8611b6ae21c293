/*
 * Backs the contest submission screen: it loads the contest's categories, uploads files, submits a
 * work and loads an existing work's details, each through its own CommonModel request whose result
 * goes to the matching JoinOnlineGameActivityView callback. The methods share no state here, so
 * any ordering between upload and submission is up to the caller.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.OnlineGameWorksDetailsBean
import com.rallemex.culturalcentre.bean.OnlineTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import com.rallemex.culturalcentre.utils.FileToPart
import java.io.File
import javax.inject.Inject

class JoinOnlineGamePresenter @Inject constructor(c: CommonModel, l: ViewInterface.JoinOnlineGameActivityView) : BasePresenter<CommonModel, ViewInterface.JoinOnlineGameActivityView>(c, l) {

    //获取比赛类别
    fun contestType(conId:String) {
        initObservable(mModel.contestType(conId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<OnlineTypeBean>(mView, 1) {
            override fun success(t: OnlineTypeBean) {
                mView.contestType(t)
            }
        }))
    }

    //发送图片
    fun sendpic(name: String, file: File) {
        // FileToPart turns the file into the request body sent by sendFile; name is used for that
        // body and is also captured by the listener.
        val body = FileToPart.getBodyByFile(name, file)
        initObservable(mModel.sendFile(body), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<ImgSendBean>(mView, 1) {
            override fun success(t: ImgSendBean) {
                // Passing name back with the result ties each reply to the file it was sent for.
                mView.sendpic(t, name)
            }
        }))
    }

    //投稿
    fun contribute(proid: String, userId: String, title: String, conId: String, typeId: Int, intro: String, cover: String, img: String, voice: String, content: String, terminal: String, voice_name: String) {
        // The twelve arguments go to the model by position; eleven are Strings, so swapping two of
        // them still compiles and sends the wrong fields.
        initObservable(mModel.contribute(proid, userId, title, conId, typeId, intro, cover, img, voice, content, terminal, voice_name), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.contribute(t)
            }
        }))
    }

    //作品详情
    fun proDetail(proId: String, userId: String) {
        initObservable(mModel.proDetails(proId, userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<OnlineGameWorksDetailsBean>(mView, 0) {
            override fun success(t: OnlineGameWorksDetailsBean) {
                mView.proDetails(t)
            }
        }))
    }
}
