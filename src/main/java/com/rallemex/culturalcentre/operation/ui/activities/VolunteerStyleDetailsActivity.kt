/*
 * Loads and shows one volunteer-style record. init asks the injected presenter for the record,
 * using the ID string passed in the launching intent. The presenter answers through
 * volunteerStyleDetails, which fills the title, publish time, view count and a web view with the
 * content, or through fail, which shows the failure text.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.webkit.WebView
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.VolunteerStyleDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleDetailsPresenter

/**
 * 志愿者风采详情页
 */
class VolunteerStyleDetailsActivity : BaseWebViewTextActivity<VolunteerStyleDetailsPresenter>(), ViewInterface.VolunteerStyleDetailsActivityView {
    override fun setLayoutId() = R.layout.activity_volunteer_style
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun init() {
        barToWhite()
        setKongClick()
        refresh()
        findViewById<TextView>(R.id.txt_bar_title).text = "志愿者风采"
    }

    override fun refresh() {
        super.refresh()
        // A missing ID extra is sent as an empty string, not null.
        mPresenter.volunteerStyleDetails(intent.getStringExtra(ID) ?: "")
    }

    override fun volunteerStyleDetails(t: VolunteerStyleDetailsBean) {
        // Views are filled only when checkData accepts the response and data is non-null. A null
        // create_time or null content falls back to the given placeholder text.
        if (checkData(t, true)) {
            t.data?.run {
                findViewById<TextView>(R.id.tv_title).text = title
                findViewById<TextView>(R.id.tv_time).text = (create_time ?: "未知时间") + " 发布"
                findViewById<TextView>(R.id.tv_browse).text = "浏览量：$browse_num"
                initDataView(content ?: "暂无内容", null, findViewById<WebView>(R.id.web_view), null)
            }
        }
    }


    /**
     * The last argument to showFailText is true only when code is 0.
     */
    override fun fail(code: Int, e: Throwable) = showFailText(null, e, code == 0)

    companion object {
        /**
         * 数据ID
         */
        const val ID = "id"
    }
}
