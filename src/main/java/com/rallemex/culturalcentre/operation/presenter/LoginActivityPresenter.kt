/*
 * Runs the login screen's requests: login with phone and password, the three WeChat steps (get a
 * token, get the user profile, log in with that profile), and reports each successful result to
 * the view. Each method passes a CommonModel request and a ProgressSubscriber to initObservable.
 * The presenter keeps no state between calls, so the view must pass values from one result into
 * the next call, such as the access token and openid. Nothing here enforces that order.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.LoginBean
import com.rallemex.culturalcentre.bean.WxToken
import com.rallemex.culturalcentre.bean.WxUserInfo
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 *  description : LoginActivity的Presenter
 */
class LoginActivityPresenter @Inject constructor(c: CommonModel, l: ViewInterface.LoginActivityView): BasePresenter<CommonModel, ViewInterface.LoginActivityView>(c, l) {
    /**
     * 登陆
     * @param telephone 手机号
     * @param pass  密码
     * @param deviceId  设备id
     */
    fun login(telephone: String, pass: String, deviceId: String) {
        // mModel is forced non-null with !!, so calling this before the model is set throws
        // NullPointerException and sends nothing. Only success is overridden here; every other
        // outcome is left to EmptyHttpOnNextListener.
        initObservable(mModel!!.login(telephone,pass,deviceId), ProgressSubscriber(mContext, object: EmptyHttpOnNextListener<LoginBean>(mView, 1) {
            override fun success(t: LoginBean) {
                mView.login(t)
            }
        }))
    }

    /**
     * 获取Token
     */
    fun getWxToken(wxAppId: String, wxSecret: String, code: String, grantType : String) {
        initObservable(mModel!!.getWxToken(wxAppId,wxSecret,code,grantType), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<WxToken>(mView, 1) {
            override fun success(t: WxToken) {
                mView.getWxToken(t)
            }
        }))
    }

    /**
     * 获取微信用户信息
     */
    fun getUseInfoByWx(accessToken: String, openid: String) {
        initObservable(mModel!!.getUseInfoByWx(accessToken,openid), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<WxUserInfo>(mView, 1) {
            override fun success(t: WxUserInfo) {
                mView.getUseInfoByWx(t)
            }
        }))
    }

    /**
     * 微信登录
     */
    fun wxLogin(unionid: String, img: String, nickname: String, openid: String, device_id: String) {
        // Reports through mView.login, the same callback as phone login, so the view handles both
        // login paths in one method.
        initObservable(mModel!!.wxLogin(unionid,img,nickname,openid,device_id), ProgressSubscriber(mContext, object : EmptyHttpOnNextListener<LoginBean>(mView, 1) {
            override fun success(t: LoginBean) {
                mView.login(t)
            }
        }))
    }


}
