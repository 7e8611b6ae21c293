/*
 * Lazy-loading base fragment: dependencies are injected on each view creation, and init runs once
 * per created view, only after the view exists and the fragment is visible to the user. Visibility
 * may arrive before or after onViewCreated; whichever comes second triggers the load.
 */
package com.rallemex.culturalcentre.base

import android.os.Bundle
import android.view.View

import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.google.gson.Gson

import javax.inject.Inject

abstract class BaseFragment<T:BasePresenter<*, *>> : AbstractBaseFragment() {
    /**
     * isLoaded is reset whenever the view is created, so init() runs once per created view.
     */
    var isViewInitiated = false
    var isVisibleToUsered = false
    var isLoaded = false

    @Inject
    lateinit var mPresenter: T
    @Inject
    lateinit var mGson: Gson

    /**
     * 获取依赖注入
     */
    abstract fun setActivityComponent(appComponent: AppComponent)
    abstract fun init()

    open fun rxBusBackLazyloading(data: RxMessageObject) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens before isCanLoadData, so the presenter is ready whenever init runs.
        setActivityComponent(myApplication.appComponent)
        isViewInitiated = true
        isLoaded = false
        isCanLoadData()
    }

    /**
     * Becoming hidden leaves isLoaded alone, so showing the fragment again with the same view does
     * not call init a second time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleToUsered = isVisibleToUser
        if (isVisibleToUsered) {
            isCanLoadData()
        }
    }

    // 视图已创建、对用户可见且尚未加载时才加载一次
    private fun isCanLoadData() {
        if (isViewInitiated && isVisibleToUsered && !isLoaded) {
            init()
            isLoaded = true
        }
    }

    final override fun initView() {

    }

    /**
     * Bus messages arriving before init has run are passed to the superclass only; subclasses see
     * them through rxBusBackLazyloading once the fragment has loaded.
     */
    final override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if(isLoaded) {
            rxBusBackLazyloading(data)
        }
    }

    //刷新时调用(复写)
    override fun refresh() {
        super.refresh()
        if (!isLoaded) {
            return
        }
    }
}
