/*
 * Runs the main screen's requests: checking for an app update, checking user info by user id,
 * device id and login way, and loading which home-page modules are turned on. Each method wraps a
 * CommonModel request in a ProgressSubscriber passed to initObservable, and forwards only a
 * successful result to the view. The three calls share no state and can be made in any order.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CheckUserInfoBean
import com.rallemex.culturalcentre.bean.ModuleConfigurationBean
import com.rallemex.culturalcentre.bean.VersionBean
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

/**
 *  @description MainActivity的Presenter
 */
class MainPresenter @Inject constructor(c: CommonModel, l: ViewInterface.MainActivityView): BasePresenter<CommonModel, ViewInterface.MainActivityView>(c, l) {

    /**
     * @description app更新
     */
    fun appUpdate() {
        // Calls the model method upgradeVrsion. This method and checkUserInfo pass false as
        // ProgressSubscriber's second argument.
        initObservable(mModel!!.upgradeVrsion(), ProgressSubscriber(mContext,false, object: EmptyHttpOnNextListener<VersionBean>(mView, 1){
            override fun success(t: VersionBean) {
                mView.appUpdate(t)
            }
        }))
    }

    /**
     * @description 验证用户类信息
     */
    fun checkUserInfo(userId: String, deviceId: String, loginWay: String){
        initObservable(mModel!!.checkUserInfo(userId,deviceId,loginWay), ProgressSubscriber(mContext, false, object : EmptyHttpOnNextListener<CheckUserInfoBean>(mView,1){
            override fun success(t: CheckUserInfoBean) {
                mView.checkUserInfo(t)
            }
        }))
    }


    /**
     * @description 获取首页个模块开启情况
     */
    fun getModuleConfigurationBean(){
        // Uses the ProgressSubscriber form without the boolean and passes 0 to the listener,
        // unlike the two calls above, which pass 1.
        initObservable(mModel!!.getModuleConfigurationBean(), ProgressSubscriber(mContext,object : EmptyHttpOnNextListener<ModuleConfigurationBean>(mView,0){
            override fun success(t: ModuleConfigurationBean) {
                mView.getModuleConfigurationBean(t)
            }
        }))
    }

}
