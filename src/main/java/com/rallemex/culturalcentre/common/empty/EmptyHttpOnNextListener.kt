/*
 * Adapts HttpOnNextListener so that subclasses only implement success. Errors and cancellations
 * both go to baseView.fail with the errorCode given at construction, and a cancellation is sent as
 * a Throwable with a fixed message.
 */
package com.rallemex.culturalcentre.common.empty

import com.rallemex.culturalcentre.base.BaseView
import com.rallemex.culturalcentre.http.subscribers.HttpOnNextListener

abstract class EmptyHttpOnNextListener<T>
/**
 * @param baseView : BaseView ： View层实现类，默认为当前Activity
 * @param errorCode : Int ： 错误类型码（用于区分接口）
 */
(private val baseView: BaseView, private val errorCode: Int) : HttpOnNextListener<T> {

    override fun onNext(t: T) {
        success(t)
    }

    override fun onError(e: Throwable) {
        baseView.fail(errorCode, e)
    }

    override fun onCancel() {
        baseView.fail(errorCode, Throwable("请求已取消"))
    }

    internal abstract fun success(t: T)

}
