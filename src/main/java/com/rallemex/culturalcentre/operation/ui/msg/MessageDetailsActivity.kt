/*
 * Shows one system message: init reads the id extra and asks the presenter for the details, and
 * the presenter answers through getSystemDetail, which fills the image, time, title and body
 * views, or through fail. The Dagger component must inject the presenter before init uses it.
 */
package com.rallemex.culturalcentre.operation.ui.msg

import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.MessageDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.MessageDetailsPresenter
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils

class MessageDetailsActivity : BaseActivity<MessageDetailsPresenter>(),ViewInterface.MessageDetailsActivityView{
    override fun getSystemDetail(bean: MessageDetailsBean) {
        // When data is null nothing is filled, so the views keep their layout defaults; a missing
        // title falls back to a fixed label.
        if (checkData(bean,true)){
            bean.data?.let {
                GlideUtils.loadImageCircleCrop(mContext,StringUtils.checkMidiaUrl(it.img),findViewById(R.id.image),R.mipmap.icon_gf)
                findViewById<TextView>(R.id.time_txt).text = it.create_time
                findViewById<TextView>(R.id.title_content).text = it.title?:"系统消息"
                findViewById<TextView>(R.id.value_txt).text = it.intro
            }
        }
    }

    companion object {
        const val ID:String = "id"
    }
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }
    /**
     * The third argument to showFailText is true only when the code is 0.
     */
    override fun fail(code: Int, e: Throwable) {
        showFailText(null,e,code==0)
    }
    override fun init() {
        // The key is ID, the same "id" key that MessageToUtils puts on the intent for message
        // types it does not match.
        val id = intent.getStringExtra(ID)
        mPresenter.getSystemDetail(id)

        barToWhite()
        findViewById<TextView>(R.id.txt_bar_title).text = "系统详情"
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_message_details
    }
}
