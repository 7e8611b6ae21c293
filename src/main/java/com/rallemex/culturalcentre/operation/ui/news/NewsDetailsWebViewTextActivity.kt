/*
 * Shows one news item: it reads the item id from the launching intent, asks the presenter for its
 * details and fills the screen when they come back through getNewsDatails. init has to run before
 * refresh, because refresh sends newsId to the presenter and newsId is only set in init. A later
 * refresh reloads the same item. Errors reach fail, which passes code == 0 to showFailText as its
 * last flag.
 */
package com.rallemex.culturalcentre.operation.ui.news

import android.webkit.WebView
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.NewsDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.NewsDetailsPresenter

class NewsDetailsWebViewTextActivity : BaseWebViewTextActivity<NewsDetailsPresenter>()
        , ViewInterface.NewsDetailsActivityView {

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    /**
     * Set once in init before the first request; reading it earlier throws, since it is lateinit.
     */
    lateinit var newsId: String

    companion object {
        /**
         * Extra key that callers such as NewsHomeListFragment use to pass the item id as a string.
         */
        const val NEWSID = "newsId"
    }

    override fun init() {
        barToWhite()
        // A missing extra becomes an empty string, and that empty id is still sent to the
        // presenter.
        newsId = intent.getStringExtra(NEWSID) ?: ""
        setKongClick()
        findViewById<TextView>(R.id.txt_bar_title).text = "新闻详情"
        refresh()
    }

    override fun refresh() {
        super.refresh()
        mPresenter.getNewsDatails(newsId)
    }

    override fun getNewsDatails(t: NewsDetailsBean) {
        if (checkData(t, true)) {
            val data = t.data
            // When the response has no data object, the screen is left as it was.
            if (data != null) {
                val link = data.content
                // The content field is handed to initDataView as its first argument for the web
                // view, with null turned into an empty string.
                initDataView(link ?: "", null, findViewById<WebView>(R.id.web_view), null)
                findViewById<TextView>(R.id.tv_title).text = data.title
                // A null create_time is replaced by fixed placeholder text, so the time line is
                // never blank.
                findViewById<TextView>(R.id.tv_time).text = "${data.create_time ?: "未知时间"} 发布"
                findViewById<TextView>(R.id.tv_browse).text = "浏览量：${data.browse_num}"
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun setLayoutId(): Int = R.layout.activity_news_details

}
