/*
 * Sets up process-wide services when the application starts: the global application reference, a
 * Dagger component built from app, API and HTTP modules, the IjkPlayer-based video player config,
 * and push. The WeChat API handle is created on its first request and then reused.
 */
package com.rallemex.culturalcentre.common

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.rallemex.culturalcentre.Constant.Constant
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.AppModule
import com.rallemex.culturalcentre.dagger.BaseApiModule
import com.rallemex.culturalcentre.dagger.DaggerAppComponent
import com.rallemex.culturalcentre.dagger.HttpModule
import com.rallemex.culturalcentre.http.BaseApi
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyApplication : Application() {
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()

        GetApplication.init(this)

        // appComponent is lateinit, so reading it before onCreate reaches this assignment throws
        // UninitializedPropertyAccessException.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .baseApiModule(BaseApiModule(BaseApi()))
            .httpModule(HttpModule())
            .build()

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()//使用IjkPlayer播放器
                .setPlayerFactory(IjkPlayerFactory.create())
                .build())

        JPushInterface.init(this);
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate runs, so that classes in secondary dex files
        // can load on older platforms.
        MultiDex.install(base)
    }

    var api: IWXAPI? = null

    /**
     * The app registers with Constant.WX_APP_ID only when api is first created, and later calls
     * return that same instance.
     */
    fun getWxApi(): IWXAPI? {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, null)
            api!!.registerApp(Constant.WX_APP_ID)
        }
        return api
    }

}
