/*
 * Fragment version of the paged list, this time for inheritors, and the first screen on the second
 * tab of NonHeritageCultureActivity. getData requests the current page for the library id,
 * inheritorList hands the response to getListReturn and advances page only when it returns true,
 * and tapping a row's child view opens InheritorDetailsActivity for that inheritor.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.InheritorEntity
import com.rallemex.culturalcentre.bean.InheritorListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.InheritorAdapter
import com.rallemex.culturalcentre.operation.presenter.InheritorListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InheritorListFragment : BaseListFragment<InheritorEntity, InheritorListPresenter>(), ViewInterface.InheritorListFragmentView {

    override fun inheritorList(t: InheritorListBean) {
        // view!! requires the fragment to still have its view when the response arrives; if the
        // view is null this throws.
        if (getListReturn(mAdapter, view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t,t.data,page)) {
            // page stays unchanged on a rejected response, so the following getData call repeats
            // that page.
            page++
        }
    }

    override fun getData() {
        mPresenter.inheritorList(mPowerHelper.libraryId, page)
    }

    override fun getAdapter(): BaseQuickAdapter<InheritorEntity, BaseViewHolder> = InheritorAdapter()

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this)).build().inject(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = mAdapter.data[position]
        // The id is passed under InheritorDetailsActivity.ID, which that activity reads in init; a
        // null id is sent as an empty string.
        startActivity(activity,InheritorDetailsActivity::class.java,arrayOf(InheritorDetailsActivity.ID),arrayOf(item.id ?: ""))
    }

}
