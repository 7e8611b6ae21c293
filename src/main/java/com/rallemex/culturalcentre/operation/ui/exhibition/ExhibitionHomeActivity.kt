/*
 * Shows exhibitions in tabs, one tab per type entry loaded for the current library. init calls
 * refresh, which asks the presenter for the types using mPowerHelper.libraryId. The presenter
 * answers through getExhibitionType or fail. A valid answer becomes a list of FragmentInfo items,
 * which is handed with the pager and tab views to initViewPager.
 */
package com.rallemex.culturalcentre.operation.ui.exhibition

import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.ExhibitionTypeBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.ExhibitionHomePresenter
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo

class ExhibitionHomeActivity : BaseActivity<ExhibitionHomePresenter>(), ViewInterface.ExhibitionHomeActivityView {

    /**
     * Runs only when checkData accepts the response. The indicator colour is set after
     * initViewPager has filled the tabs.
     */
    override fun getExhibitionType(t: ExhibitionTypeBean) {
        if (checkData(t, true)) {
            initViewPager(
                    this,
                    findViewById(R.id.view_pager),
                    findViewById(R.id.tab_layout),
                    getFragmentInfos(t.data?.toMutableList()))

            findViewById<TabLayout>(R.id.tab_layout).setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_accent_txt))
        }
    }


    /**
     * Each entry becomes an ExhibitionFragment tab whose title and third FragmentInfo argument are
     * both its year, with a null year turned into an empty string. A null or empty list shows a
     * failure message and returns an empty list, which still reaches initViewPager.
     */
    private fun getFragmentInfos(data: MutableList<ExhibitionTypeBean.DataBean>?): ArrayList<FragmentInfo> {
        val arrays = arrayListOf<FragmentInfo>()
        if (data == null || data.isEmpty()) {
            showFailText(null, Throwable("未获取到类型，请联系管理员"), true)
        } else {
            for (item in data) {
                arrays.add(
                        FragmentInfo(
                                item.year ?: "",
                                ExhibitionFragment::class.java,
                                item.year ?: ""))
            }
        }
        return arrays
    }


    /**
     * A code of 0 is passed as the last showFailText flag.
     */
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }


    /**
     * The load starts before the bar colour and the module title from mPowerHelper are set.
     */
    override fun init() {
        setKongClick()
        refresh()
        this.barToAccent()
        findViewById<TextView>(R.id.txt_bar_title).text = mPowerHelper.getModularName("exhibition")
    }

    override fun refresh() {
        super.refresh()
        mPresenter.getExhibitionType(mPowerHelper.libraryId)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_exhibition_home
    }

    /**
     * Builds the Dagger component with this activity as the view handed to CommonModule, then
     * injects into this activity.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this as ViewInterface.ExhibitionHomeActivityView))
                .build()
                .inject(this)
    }
}
