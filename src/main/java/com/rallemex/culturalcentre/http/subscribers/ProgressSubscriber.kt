/*
 * Observes one request through RxJava, shows a loading dialog while it runs and passes results,
 * cancellation and errors to an HttpOnNextListener. Each constructor registers the listener with a
 * BaseApi and reads it back as a SoftReference. It also keeps the listener in mListener so it can
 * be registered again if the soft reference is cleared. onSubscribe stores the Disposable and
 * shows the dialog. onComplete, onError and a user dismissal all go through dismissProgressDialog,
 * which hides the dialog and disposes the subscription. Errors are turned into a shared
 * BaseException carrying a code from Constant and a message before they reach the listener.
 */
package com.rallemex.culturalcentre.http.subscribers

import com.rallemex.culturalcentre.Constant.Constant
import android.content.Context
import android.text.TextUtils

import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.http.BaseApi
import com.rallemex.culturalcentre.http.exception.BaseException
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.view.dialog.LoadingDialog
import com.google.gson.JsonParseException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.lang.ref.SoftReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * @Description 观察者处理类 负责对请求的共同处理
 */
class ProgressSubscriber<T> : Observer<T> {

    private var mBaseApi: BaseApi = BaseApi()
    /**
     * Listener as read back from mBaseApi; the garbage collector can clear its referent, so each
     * use checks get() first.
     */
    private var mHttpOnNextListener: SoftReference<HttpOnNextListener<T>>? = null
    private var mDialog: LoadingDialog? = null
    /**
     * Created on the first error and reused, with its fields overwritten, for every later one.
     */
    private var baseException: BaseException? = null
    private val isShowDialog: Boolean = true
    private var loadingMessage: String = "加载中..."
    private var mContext: Context? = null
    /**
     * Set in onSubscribe; until then it is null and unSubscribe does nothing.
     */
    private var mDisposable: Disposable? = null
    /**
     * Strong reference to the same listener, used by onNext to register it with mBaseApi again
     * after the soft reference is cleared.
     */
    private var mListener: HttpOnNextListener<*>? = null


    constructor(context: Context?, listener: HttpOnNextListener<T>) {
        mContext = context
        mListener = listener
        mBaseApi.setListener(listener)
        mHttpOnNextListener = mBaseApi.getListener() as SoftReference<HttpOnNextListener<T>>
        if (isShowDialog) {
            initDialog()
        }
    }

    constructor(context: Context?, loadingMessage: String, listener: HttpOnNextListener<T>) {
        mContext = context
        mListener = listener
        mBaseApi.setListener(listener)
        this.loadingMessage = loadingMessage
        mHttpOnNextListener = mBaseApi.getListener() as SoftReference<HttpOnNextListener<T>>
        // loadingMessage is assigned before this call so the dialog is created with the custom
        // text rather than the default.
        if (isShowDialog) {
            initDialog()
        }
    }

    constructor(context: Context?, isShowDialog: Boolean, listener: HttpOnNextListener<T>) {
        mContext = context
        mListener = listener
        mBaseApi.setListener(listener)
        mHttpOnNextListener = mBaseApi.getListener() as SoftReference<HttpOnNextListener<T>>
        // Here the parameter, not the field, decides; passing false leaves mDialog null, so the
        // show and dismiss steps are skipped.
        if (isShowDialog) {
            initDialog()
        }
    }


    private fun initDialog() {
        // No dialog is built without a context, and the dismiss listener is attached only when
        // mDialog exists.
        if (mDialog == null && mContext != null) {
            mDialog = LoadingDialog(mContext!!, loadingMessage)
        }
        mDialog?.setDismissListener(object : CallBack {
            override fun back() {
                // On a user dismissal the listener gets onCancel and the subscription is disposed;
                // if the listener was already collected, nothing happens and the request keeps
                // running.
                if (mHttpOnNextListener!!.get() != null) {
                    mHttpOnNextListener!!.get()?.onCancel()
                    dismissProgressDialog()
                }
            }
        })
    }

    /**
     * @Description 取消订阅
     */
    fun unSubscribe() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    private fun showProgressDialog() {
        if (mDialog != null && mContext != null && !mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }

    /**
     * Disposes the subscription on each call, even when there is no dialog, so completion, failure
     * and cancellation all release it here.
     */
    private fun dismissProgressDialog() {
        if (mDialog != null && mContext != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
        //销毁弹窗可以取消订阅
        unSubscribe()
    }

    private fun onStart() {
        //初始化时会进入
        showProgressDialog()
    }

    /**
     * RxJava calls this before any onNext, so the dialog appears as the request starts.
     */
    override fun onSubscribe(d: Disposable) {
        mDisposable = d
        onStart()
    }

    override fun onNext(bean: T) {

        if (mHttpOnNextListener!!.get() != null) {
            mHttpOnNextListener!!.get()?.onNext(bean)
        } else {
            // If the soft reference was cleared, mListener is registered again and the reference
            // re-read. After a collection, for example, the second lookup finds the listener
            // through mListener.
            if (mListener != null) {
                //这里用于强回收后再次请求数据时再次强引用listener 目的是为了保证每次onNext都可以正常请求到回调函数
                mBaseApi.setListener(mListener!!)
            }
            mHttpOnNextListener = mBaseApi.getListener() as SoftReference<HttpOnNextListener<T>>
            if (mHttpOnNextListener!!.get() != null) {
                mHttpOnNextListener!!.get()?.onNext(bean)
            } else {
                // Reached only when no listener can be recovered: the user sees a toast and the
                // request is released.
                RxToast.error("网络请求出错，请重试")
                dismissProgressDialog()
            }
        }
    }

    override fun onError(e: Throwable) {
        dismissProgressDialog()
        errorDo(e)
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    /**
     * 将请求异常转换为 BaseException 并回调给监听者
     *
     * @param e 请求异常
     */
    private fun errorDo(e: Throwable) {
        if (baseException == null) {
            baseException = BaseException()
        }
        if (e is SocketTimeoutException) {
            baseException?.code = Constant.SOCKET_TIMEOUT_EXCEPTION_CODE
            baseException?.errorMessage = "网络请求超时"
        } else if (e is ConnectException) {
            baseException?.code = Constant.CONNECT_EXCEPTION_CODE
            baseException?.errorMessage = "连接异常"
        } else if (e is SocketException) {
            baseException?.code = Constant.SOCKET_EXCEPTION_CODE
            baseException?.errorMessage = "网络请求超时"
        } else if (e is HttpException) {
            baseException?.code = Constant.HTTP_EXCEPTION_CODE
            baseException?.errorMessage = "网络不可用，请确认网络是否开启"
        } else if (e is JsonParseException) {
            baseException?.code = Constant.JSON_PARSE_EXCEPTION_CODE
            baseException?.errorMessage = "Json格式转换异常"
        } else {
            baseException?.code = Constant.UN_KNOW_ERROR_CODE
            // TextUtils.isEmpty treats null as empty, so a throwable without a message gets the
            // default text.
            baseException?.errorMessage = if (TextUtils.isEmpty(e.message))
                "未知错误，请再试一次"
            else
                e.message
        }

        val error = baseException as BaseException
        // Unlike onNext, this path does not register the listener again, so the error is dropped
        // if the soft reference was cleared.
        if (mHttpOnNextListener!!.get() != null) {
            mHttpOnNextListener!!.get()?.onError(error)
        }
    }
}
