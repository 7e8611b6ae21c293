/*
 * Carries the settings for one request, such as the timeout, progress display, caching, retry
 * values and method name. It holds its result listener and host activity only through
 * SoftReference, so this configuration does not keep them in memory.
 */
package com.rallemex.culturalcentre.http

import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import java.lang.ref.SoftReference

class BaseApi {

    private var listener: SoftReference<HttpOnNextListener<*>>? = null
    private var rxAppCompatActivity: SoftReference<RxAppCompatActivity>? = null

    var connectionTime: Int = 30
    var isShowProgress = false
    var isCache = true
    var cookieNetWorkTime = 1
    /**
     * 24 * 60 * 60 * 30 = 2,592,000, which is thirty days when counted in seconds.
     */
    var cookieNoNetWorkTime = 24 * 60 * 60 * 30
    var cacheUrl: String? = null                 //自定义的数据缓存的key
    var isCancel: Boolean = false

    var retryDelay: Long = 100                 //延迟时间
    var retryIncreaseDelay: Long = 3        //叠加延迟
    var retryCount: Int = 1                  //重试次数
    var method = ""  // 访问方法


    fun setListener(listener: HttpOnNextListener<*>) {
        this.listener = SoftReference(listener)
    }


    fun setRxAppCompatActivity(rxAppCompatActivity: RxAppCompatActivity) {
        this.rxAppCompatActivity = SoftReference(rxAppCompatActivity)
    }

    /**
     * This throws a NullPointerException if setRxAppCompatActivity was never called or the soft
     * reference has been cleared.
     */
    fun getRxAppCompatActivity(): RxAppCompatActivity {
        return rxAppCompatActivity!!.get()!!
    }


    /**
     * This returns the reference itself, so callers must handle both a null reference and a
     * cleared one.
     */
    fun getListener(): SoftReference<HttpOnNextListener<*>>? {
        return listener
    }

}
