/*
 * Sends registration, real-name verification and password changes for the user-info screen. Each
 * method passes its arguments unchanged to the model method of the same name and wraps that call
 * in a ProgressSubscriber for initObservable. On success the CommonData reply goes to the matching
 * view method; other outcomes are left to EmptyHttpOnNextListener.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class AddUserInfoPresenter @Inject constructor(c: CommonModel, v: ViewInterface.AddUserInfoActivityView) :
        BasePresenter<CommonModel, ViewInterface.AddUserInfoActivityView>(c, v) {
    /**
     * 注册
     */
    fun telRegister(tel: String, username: String, idcard: String, pass: String) {
        // The order here is tel, username, idcard, pass, while certification takes tel, pass,
        // name, idCard, so each call site must match its own signature.
        initObservable(mModel.telRegister(tel, username, idcard, pass), ProgressSubscriber<CommonData>(mContext, object :
                EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                mView.telRegister(t)
            }
        }))
    }

    /**
     * 实名认证
     */
    fun certification(tel: String, pass: String, useName: String, idCard: String, userId: String) {
        initObservable(mModel.certification(tel, pass, useName, idCard, userId), ProgressSubscriber<CommonData>(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.certification(t)
                    }
                }))
    }

    /**
     * 设置密码
     */
    fun modifyPassword(userId: String, tel: String, type: Int, old: String, newWord: String) {
        initObservable(mModel.modifyPassword(userId, tel, type, old, newWord), ProgressSubscriber<CommonData>(mContext, object :
                EmptyHttpOnNextListener<CommonData>(mView, 1) {
            override fun success(t: CommonData) {
                // type goes both to the model and back to the view, so the view learns which mode
                // the successful request used.
                mView.modifyPassword(t, type)
            }
        }))
    }
}
