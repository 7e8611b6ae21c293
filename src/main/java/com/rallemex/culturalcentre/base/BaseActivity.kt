/*
 * Before calling init, onCreate injects the presenter and Gson by passing the application's
 * component to setActivityComponent. Because the lateinit fields are filled there, subclasses must
 * inject inside setActivityComponent and do their setup in init.
 */
package com.rallemex.culturalcentre.base

import android.os.Bundle

import com.rallemex.culturalcentre.dagger.AppComponent
import com.google.gson.Gson

import javax.inject.Inject

abstract class BaseActivity<T:BasePresenter<*, *>> : AbstractBaseActivity() {

    @Inject
    lateinit var mPresenter: T
    @Inject
    lateinit var mGson: Gson

    /**
     * 获取依赖注入
     */
    abstract fun setActivityComponent(appComponent: AppComponent)
    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityComponent(myApplication.appComponent)
        init()
    }

    /**
     * Final and empty, so subclasses cannot override it and put their setup in init instead.
     */
    final override fun initView() {

    }
}
