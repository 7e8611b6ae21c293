/*
 * Shows one essay: each refresh sends the id from the launching intent to the presenter, which
 * answers through essayDetails or fail. essayDetails fills the title, the time-and-author line and
 * the browse count, then hands the body text to initDataView with the page's WebView. init sets up
 * the bar and the title and calls refresh once, so the first load starts there, and later reloads
 * take the same refresh path.
 */
package com.rallemex.culturalcentre.operation.ui.exhibition

import android.webkit.WebView
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.EssayDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.EssayDetailsPresenter

/**
 * @Description: 随笔 详细
 */
class EssayDetailsActivity : BaseWebViewTextActivity<EssayDetailsPresenter>(),
    ViewInterface.EssayDetailsActivityView {
    companion object {
        /**
         * Intent extra key under which callers such as EssayListActivity put the essay id as a
         * string.
         */
        const val ID = "id"
    }

    override fun fail(code: Int, e: Throwable) {
        // No title text is passed, and the last flag is true only when the error code is zero.
        showFailText(null, e, code == 0)
    }


    override fun essayDetails(t: EssayDetailsBean) {
        // The views are written only when checkData accepts the response and data is non-null;
        // otherwise they keep their earlier text.
        if (checkData(t, true)) {
            t.data?.let { bean ->
                findViewById<TextView>(R.id.tv_title).text = bean.title

                findViewById<TextView>(R.id.tv_time).text =
                    "${bean.create_time ?: "未知时间"} ${bean.username} 发布"
                findViewById<TextView>(R.id.tv_browse).text = "浏览量：${bean.browse_num}"

                // A null body becomes the placeholder text, and both optional slots are passed as
                // null.
                initDataView(
                    bean.content ?: "未知内容",
                    null,
                    findViewById<WebView>(R.id.web_view),
                    null
                )
            }
        }
    }

    override fun init() {
        barToWhite()

        findViewById<TextView>(com.rallemex.culturalcentre.R.id.txt_bar_title).text =
            mPowerHelper.getModularName("article")
        setKongClick()
        refresh()
    }


    override fun refresh() {
        super.refresh()
        // getStringExtra returns null when the intent lacks the ID extra, and that value goes to
        // the presenter as it is.
        mPresenter.essayDetails(intent.getStringExtra(ID))
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this@EssayDetailsActivity))
            .build()
            .inject(this@EssayDetailsActivity)

    }

    override fun setLayoutId(): Int {
        return com.rallemex.culturalcentre.R.layout.activity_essay_details
    }
}
