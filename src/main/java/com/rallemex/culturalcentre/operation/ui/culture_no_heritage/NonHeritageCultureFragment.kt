/*
 * Shows a paged list of non-heritage culture entries for the current library. The list base class
 * calls getData, which requests the current page from the presenter. heritageList passes the
 * result to getListReturn, and the page counter moves on only when that call reports success.
 * Tapping an item's child view opens the detail activity with that item's id.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.NonHeritageCultureEntity
import com.rallemex.culturalcentre.bean.NonHeritageCultureListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.NonHeritageCultureAdapter
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureFragmentPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NonHeritageCultureFragment : BaseListFragment<NonHeritageCultureEntity, NonHeritageCultureFragmentPresenter>(), ViewInterface.NonHeritageCultureFragmentView {
    override fun getAdapter(): BaseQuickAdapter<NonHeritageCultureEntity, BaseViewHolder> {
        return NonHeritageCultureAdapter(false)
    }

    override fun heritageList(t: NonHeritageCultureListBean) {
        // Null entries are dropped before binding, and page advances only when getListReturn
        // returns true, so a failed load fetches the same page again.
        if (getListReturn(mAdapter, view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data?.filterNotNull(), page)) {
            page++
        }
    }

    override fun getData() {
        // Uses the library id and the current page number.
        mPresenter.heritageList(mPowerHelper.libraryId, page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Items without an id do not open anything.
        val id = (mAdapter.data[position] as NonHeritageCultureEntity).id
        if (id != null) {
            startActivity(activity!!, NonHeritageCultureDetailsActivity::class.java, arrayOf(NonHeritageCultureDetailsActivity.ID), arrayOf(id))

        }
    }
}
