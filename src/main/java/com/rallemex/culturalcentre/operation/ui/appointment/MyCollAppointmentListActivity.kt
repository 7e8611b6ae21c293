/*
 * Shows one kind of the current user's collected items in a paged, pull-to-refresh list, with the
 * kind chosen by the "type" intent extra. init reads that extra and picks the matching adapter.
 * refresh resets the page to 1 and getData asks the presenter for that page. The result comes back
 * through collectList, which hands the matching sub-list to getListReturn and moves to the next
 * page when it returns true. A COLL_CHANGE bus message starts a refresh, and tapping an item's
 * child view opens that item's detail screen by id.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.AppointmentClassEntity
import com.rallemex.culturalcentre.bean.AppointmentEquipmentEntity
import com.rallemex.culturalcentre.bean.AppointmentTeacherEntity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.AppointmentListClassAdapter
import com.rallemex.culturalcentre.operation.adapter.AppointmentTeacherListAdapter
import com.rallemex.culturalcentre.operation.adapter.MyCollAppointmentEquipmentListAdapter
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentMoreListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.layout_view_refresh_content.*

class MyCollAppointmentListActivity : BaseActivity<MyCollAppointmentMoreListPresenter>(), ViewInterface.MyCollAppointmentListActivityView {
    // Other message types are only passed on to the base class; a COLL_CHANGE message also makes
    // the refresh layout start a refresh.
    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if(data.type == RxMessageConstants.COLL_CHANGE){
            refresh_layout.autoRefresh()
        }
    }

    companion object {
        /**
         * Key of the intent extra. Its value picks the adapter, picks the sub-list read in
         * collectList, and, parsed as an Int, is the type sent to the presenter.
         */
        const val TYPE = "type"
    }

    // Collection type: "1" teachers, "2" class rooms, "3" equipment
    lateinit var stringExtra: String
    // Typed Any because the three adapter classes differ; every use casts it back to the class
    // that init chose.
    var mAdapter: Any? = null
    // Next page to request: set to 1 by refresh and increased only when getListReturn returns
    // true.
    var page = 1

    override fun init() {
        barToWhite()
        stringExtra = intent.getStringExtra(TYPE)
        // Any value other than "1" or "2" gets the equipment adapter, but collectList fills the
        // list only for "1", "2" and "3".
        mAdapter = when (stringExtra) {
            "1" -> AppointmentTeacherListAdapter(true)
            "2" -> AppointmentListClassAdapter(true)
            "3" -> MyCollAppointmentEquipmentListAdapter()
            else -> MyCollAppointmentEquipmentListAdapter()
        }
        initRecyclerView(rec_content, mAdapter as BaseQuickAdapter<*, *>, refresh_layout, true)
        txt_bar_title.text = "我的收藏"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The branch is chosen by the clicked adapter's class, while the item is read from
        // mAdapter by position. Its id goes to the detail screen as a string under the key "id".
        when {
            adapter is AppointmentListClassAdapter -> {
                val entity = (mAdapter as AppointmentListClassAdapter).data[position] as AppointmentClassEntity
                startActivity(this, AppointmentClassDetailsActivity::class.java,
                        arrayOf("id"),
                        arrayOf(entity.id.toString()))
            }
            adapter is AppointmentTeacherListAdapter -> {
                val entity = (mAdapter as AppointmentTeacherListAdapter).data[position] as AppointmentTeacherEntity
                startActivity(this, AppointmentTeacherDetailsActivity::class.java,
                        arrayOf("id"),
                        arrayOf(entity.id.toString()))
            }
            adapter is MyCollAppointmentEquipmentListAdapter -> {
                val entity = (mAdapter as MyCollAppointmentEquipmentListAdapter).data[position] as AppointmentEquipmentEntity
                startActivity(this, AppointmentEquipmentDetailsActivity::class.java,
                        arrayOf("id"),
                        arrayOf(entity.id.toString()))
            }
        }
    }


    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(refresh_layout, e, code == 0)
    }

    override fun setLayoutId(): Int = R.layout.layout_view_refresh_content

    override fun collectList(t: MyCollAppointmentBean) {
        // Example: type "2" on page 1 passes class_room_list.data. If getListReturn returns true,
        // page becomes 2, so the next load-more asks for page 2.
        when (stringExtra) {
            "1" -> {
                if (getListReturn(mAdapter as BaseQuickAdapter<AppointmentTeacherEntity, *>,
                                refresh_layout,
                                t as CommonData,
                                t.data?.teacher_list?.data, page)) {
                    page++
                }
            }
            "2" -> {
                if (getListReturn(mAdapter as BaseQuickAdapter<AppointmentClassEntity, *>,
                                refresh_layout,
                                t as CommonData,
                                t.data?.class_room_list?.data, page)) {
                    page++
                }
            }
            "3" -> {
                if (getListReturn(mAdapter as BaseQuickAdapter<AppointmentEquipmentEntity, *>,
                                refresh_layout,
                                t as CommonData,
                                t.data?.equipment_list?.data, page)) {
                    page++
                }
            }
        }
    }

    // Requests the current value of page, which collectList has already advanced after the last
    // successful load.
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getData()
    }

    override fun refresh() {
        super.refresh()
        // Reset before getData so the request asks for the first page again.
        page = 1
        getData()
    }

    private fun getData() {
        // "1" becomes 1, and so on; a non-numeric extra would make toInt throw
        // NumberFormatException.
        mPresenter.collectList(stringExtra.toInt(), mUserHelper.userId, page)
    }
}
