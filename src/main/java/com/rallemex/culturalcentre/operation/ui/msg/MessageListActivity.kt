/*
 * Lists the user's system messages page by page and lets the user open them or mark them all read.
 * getData asks the presenter for the current page, and systemMessageList receives the answer,
 * hands it to getListReturn with the adapter and refresh layout, and moves page forward. A tapped
 * item is marked read locally and routed through MessageToUtils. The read-all button calls the
 * presenter, and its success callback flips every loaded item to read.
 */
package com.rallemex.culturalcentre.operation.ui.msg

import android.view.View
import android.widget.RadioButton

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.MessageEntity
import com.rallemex.culturalcentre.bean.MessageListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.MessageListAdapter
import com.rallemex.culturalcentre.operation.presenter.MessageListPresenter
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageListActivity : BaseListActivity<MessageEntity,MessageListPresenter>(),ViewInterface.MessageListActivityView{
    override fun systemReadAll(t: CommonData) {
        // Only items already in the adapter are marked read; pages not loaded yet are not touched
        // here.
        if (checkData(t,false)){
            RxToast.success(t.msg?:"操作成功")
            mAdapter.data.forEach {
                it.is_look = true
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun systemMessageList(t: MessageListBean) {
        // page advances only when getListReturn returns true, so a successful load with page 3
        // makes the next getData ask for page 4, while a failed load leaves page unchanged.
        if (getListReturn(mAdapter,findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),t,t.data,page)){

            page++
        }

    }

    override fun getTitleTxt(): String? {
        return "系统消息"
    }

    override fun getAdapter(): MessageListAdapter {
        return MessageListAdapter()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val bean = mAdapter.data[position]
        // The row is redrawn only when its read flag actually changes, and this happens before
        // navigating away.
        if (!bean.is_look){
            bean.is_look = true
            mAdapter.notifyItemChanged(position)
        }
        MessageToUtils.startActivity(this,bean.type,bean.com_id.toString(),bean.id.toString())
    }

    override fun init() {
        super.init()
        findViewById<RadioButton>(R.id.radio_ok).text="全部已读"
        // Clicks go through throttleFirstClick and send the current user id.
        RxViewUtils.throttleFirstClick(findViewById<View>(R.id.radio_ok),object : RxViewUtils.RxViewOnClickListener{
            override fun onClick(view: View) {
                mPresenter.systemReadAll(mUserHelper.userId)
            }
        })
    }

    override fun getData() {
        mPresenter.systemMessageList(mUserHelper.userId,page)
    }

    override fun getTopColorAccent(): Boolean {
        return false
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build().inject(this)
    }

}
