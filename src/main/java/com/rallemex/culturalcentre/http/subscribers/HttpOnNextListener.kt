/*
 * Declares the callbacks that a request subscriber reports its outcome through.
 */
package com.rallemex.culturalcentre.http.subscribers

/**
 * @Description 请求结果接口回调
 */
interface HttpOnNextListener<T> {
    fun onNext(t: T)
    fun onCancel()
    fun onError(e: Throwable)
}
