/*
 * Covers the verification steps of registration: sending a code to a phone number, checking a
 * code, and checking an account against a phone and code. Each method forwards its arguments to
 * the model and reports the CommonData result to the view method of the same name. The presenter
 * holds no state, so the order of these steps is left to the view.
 */
package com.rallemex.culturalcentre.operation.presenter

import com.rallemex.culturalcentre.base.BasePresenter
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyHttpOnNextListener
import com.rallemex.culturalcentre.dagger.CommonModel
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ProgressSubscriber

import javax.inject.Inject

class RegisterPresenter @Inject constructor(c: CommonModel, v: ViewInterface.RegisterActivityView) :
    BasePresenter<CommonModel, ViewInterface.RegisterActivityView>(c, v) {

    /**
     * The value in mD5ToString is passed through untouched, and no hashing happens here.
     */
    fun sendVerify(telephone: String, mD5ToString: String, states: String) {
        initObservable(mModel.sendVerify(telephone, mD5ToString, states), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.sendVerify(t)
                    }
                }))
    }

    fun checkVerify(telephone: String, code: String) {
        initObservable(mModel.checkVerify(telephone, code), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.checkVerify(t)
                    }
                }))
    }

    /**
     * Sends userId along with the same phone and code that checkVerify takes.
     */
    fun checkAccount(userId: String, telephone: String, code: String) {
        initObservable(mModel.checkAccount(userId, telephone, code), ProgressSubscriber(mContext,
                object : EmptyHttpOnNextListener<CommonData>(mView, 1) {
                    override fun success(t: CommonData) {
                        mView.checkAccount(t)
                    }
                }))
    }
}
