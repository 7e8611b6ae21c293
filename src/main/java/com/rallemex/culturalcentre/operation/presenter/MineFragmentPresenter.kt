/*
 * Serves the personal page. It loads the user's info and review list, gets a personal QR code,
 * checks and ends live streams, records a sign-in, and uploads a picture to set as the avatar.
 * Each method turns its arguments into a CommonModel request, passes it with a ProgressSubscriber
 * to initObservable, and forwards only a successful result to the matching MineFragmentView
 * method. Setting an avatar takes two calls that the view must chain: sendpic uploads the file,
 * and then upUserHead is called with the resulting image url.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LiveOsBean
import com.rallemex.culturalcentre.bean.MineInfoBean
import com.rallemex.culturalcentre.bean.MyCheckListBean
import com.rallemex.culturalcentre.bean.QrCodeBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber
import com.rallemex.culturalcentre.utils.FileToPart

import java.io.File

import javax.inject.Inject

/**
 * description : MineFragment的Presenter
 */
class MineFragmentPresenter @Inject constructor(c: CommonModel, v: ViewInterface.MineFragmentView): BasePresenter<CommonModel, ViewInterface.MineFragmentView>(c, v) {
    /**
     * 获取我的信息
     * @param userId 用户token
     */
    fun mineInfo(userId: String) {
        // mineInfo and myCheckList are the only calls in this class that pass false to
        // ProgressSubscriber.
        initObservable(mModel!!.mineInfo(userId), ProgressSubscriber(mContext, false, object: EmptyHttpOnNextListener<MineInfoBean>(mView, 0) {
            override fun success(t: MineInfoBean) {
                mView.mineInfo(t)
            }
        }))
    }

    /**
     * 获取我的审核列表
     * @param userId  用户Id
     */
    fun myCheckList(userId: String) {
        initObservable(mModel!!.myCheckList(userId), ProgressSubscriber(mContext, false, object: EmptyHttpOnNextListener<MyCheckListBean>(mView, 1) {
            override fun success(t: MyCheckListBean) {
                mView.myCheckList(t)
            }
        }))
    }

    /**
     * 人员二维码
     */
    fun qrCode(userId: String) {
        initObservable(mModel!!.qrCode(userId), ProgressSubscriber(mContext, object: EmptyHttpOnNextListener<QrCodeBean>(mView, 1) {
            override fun success(t: QrCodeBean) {
                mView.qrCode(t)
            }
        }))
    }

    /**
     * 查询用户直播状态
     */
    fun getLiveState(userId: String) {
        initObservable(mModel!!.getLiveState(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<LiveOsBean>(mView,1){
            override fun success(t: LiveOsBean) {
                mView.getLiveState(t)
            }
        }))
    }

    /**
     * 结束直播
     */
    fun finishlive(cid: String) {
        // The live state is not checked before ending the stream, so the caller supplies cid, for
        // example taken from a getLiveState result.
        initObservable(mModel!!.finishlive(cid), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView,1){
            override fun success(t: CommonData) {
                mView.finishlive(t)
            }
        }))
    }

    /**
     * 用户签到
     */
    fun userSign(userId: String) {
        // Each call sends a new sign-in request. Nothing here blocks repeat calls for the same
        // user.
        initObservable(mModel!!.userSign(userId), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<CommonData>(mView,1){
            override fun success(t: CommonData) {
                mView.userSign(t)
            }
        }))
    }

    /**
     * 图片上传
     * @param name 自定义文件名称
     * @param file 文件路径
     */
    fun sendpic(name: String, file: File) {
        // FileToPart builds the upload part from name and file on the calling thread, before any
        // request is created.
        val part = FileToPart.getBodyByFile(name, file)
        initObservable(mModel!!.sendFile(part), ProgressSubscriber(mContext, object: EmptyHttpOnNextListener<ImgSendBean>(mView, 1) {
            override fun success(t: ImgSendBean) {
                mView.sendpic(t)
            }
        }))
    }


    /**
     * 图片上传后修改头像
     * @param userId 用户id
     * @param url 头像Url
     */
    fun upUserHead(userId: String, url: String) {
        // The listener captures url and hands it back with the result. This lets the view know
        // which image became the avatar without the response carrying it.
        initObservable(mModel!!.upUserHead(userId,url), ProgressSubscriber(mContext, object: EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.upUserHead(t,url)
            }
        }))
    }
}
