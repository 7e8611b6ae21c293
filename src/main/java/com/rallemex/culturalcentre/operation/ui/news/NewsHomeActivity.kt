/*
 * Shows the news categories as tabs. refresh asks the presenter for the types, and getNewsType
 * receives them after checkData passes. initViewPager then builds one NewsHomeListFragment page
 * per type. Each page's argument is the type's id, which that fragment reads back as its typeId.
 * If no types arrive, a failure text is shown instead of tabs.
 */
package com.rallemex.culturalcentre.operation.ui.news

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.NewsTypeBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.NewsHomePresenter
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo

class NewsHomeActivity : BaseActivity<NewsHomePresenter>()
        , ViewInterface.NewsHomeActivityView {

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    override fun init() {
        barToAccent()
        // The bar title is the module name that `mPowerHelper` returns for "news", not a
        // fixed string.
        findViewById<TextView>(R.id.txt_bar_title).text = mPowerHelper.getModularName("news")
        setKongClick()
        refresh()
    }


    override fun refresh() {
        super.refresh()
        // The result arrives asynchronously in getNewsType or fail, not as a return value.
        mPresenter.getNewsType()
    }

    override fun getNewsType(t: NewsTypeBean) {
        if (checkData(t, true)) {
            // Null entries are dropped first, so a list made only of nulls reaches the empty
            // branch below.
            initViewPager(t.data?.filterNotNull())
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    private fun initViewPager(list: List<NewsTypeBean.DataBean>?) {
        // The null and empty cases are treated alike and reported through the same failure text as
        // a failed request.
        if (list == null || list.isEmpty()) {
            showFailText(null, Throwable("未获取到类型"), true)
        } else
            initViewPager(this, findViewById<ViewPager>(R.id.view_pager), findViewById<TabLayout>(R.id.tab_layout), getFragment(list))

    }

    private fun getFragment(data: List<NewsTypeBean.DataBean>): ArrayList<FragmentInfo> {
        val list = ArrayList<FragmentInfo>()
        for (i in data) {
            // Each type becomes one tab titled with type_name (empty when null), backed by a
            // NewsHomeListFragment whose argument is type_id as text.
            list.add(FragmentInfo(i.type_name ?: "", NewsHomeListFragment::class.java, i.type_id.toString()))
        }
        return list
    }


    override fun setLayoutId(): Int = R.layout.activity_news_home


}
