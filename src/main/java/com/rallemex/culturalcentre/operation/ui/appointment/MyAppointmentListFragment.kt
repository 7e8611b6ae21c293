/*
 * Shows one list of appointments (teacher, classroom or equipment), picked by a string argument,
 * and loads it page by page through the presenter into one shared adapter. getData chooses which
 * presenter call to make. success gets the returned bean, passes it to getListReturn, and moves
 * page forward only when that call returns true. A year header is filled from the first row of
 * page one and updated again whenever the scroll state changes. Tapping a child view opens the
 * matching details activity with the item id and the tag "YES".
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.MyAppointmentClassBean
import com.rallemex.culturalcentre.bean.MyAppointmentEquipmentBean
import com.rallemex.culturalcentre.bean.MyAppointmentTeacherBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.MyAppointmentListAdapter
import com.rallemex.culturalcentre.operation.presenter.MyAppointmentListPresenter
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class MyAppointmentListFragment : BaseListFragment<Any, MyAppointmentListPresenter>(), ViewInterface.MyAppointmentListFragmentView {
    /**
     * The three branches do the same work for one bean type each. page is only incremented when
     * getListReturn returns true, so the next getData call asks for the following page. The header
     * is written only for page 1 with a non-empty list: the first row's year is shown, or "" if
     * that year is null.
     */
    override fun success(t: CommonData) {
        if (t is MyAppointmentTeacherBean) {
            if (getListReturn(mAdapter, view!!.findViewById(R.id.refresh_layout), t, t.data, page)) {
                if (t.data?.isNotEmpty() == true && page == 1)
                    view!!.findViewById<TextView>(R.id.tv_year).text = t.data?.get(0)?.year
                        ?: ""
                page++
            }
        }
        if (t is MyAppointmentEquipmentBean) {
            if (getListReturn(mAdapter, view!!.findViewById(R.id.refresh_layout), t, t.data, page)) {
                if (t.data?.isNotEmpty() == true && page == 1)
                    view!!.findViewById<TextView>(R.id.tv_year).text = t.data?.get(0)?.year
                        ?: ""
                page++
            }
        }
        if (t is MyAppointmentClassBean) {
            if (getListReturn(mAdapter, view!!.findViewById(R.id.refresh_layout), t, t.data, page)) {
                if (t.data?.isNotEmpty() == true && page == 1)
                    view!!.findViewById<TextView>(R.id.tv_year).text = t.data?.get(0)?.year
                        ?: ""
                page++
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // position indexes mAdapter.data directly, and a row of any other type opens nothing.
        val item = mAdapter.data[position]
        if (item is MyAppointmentTeacherBean.DataBean) {
            startActivity(activity, AppointmentTeacherDetailsActivity::class.java, arrayOf("id", "tag"), arrayOf("${item.id}", "YES"))
        } else if (item is MyAppointmentEquipmentBean.DataBean) {
            startActivity(activity, AppointmentEquipmentDetailsActivity::class.java, arrayOf("id", "tag"), arrayOf("${item.id}", "YES"))
        } else if (item is MyAppointmentClassBean.DataBean) {
            startActivity(activity, AppointmentClassDetailsActivity::class.java, arrayOf("id", "tag"), arrayOf("${item.id}", "YES"))
        }
    }

    override fun getAdapter(): MyAppointmentListAdapter = MyAppointmentListAdapter()

    /**
     * "1" loads teacher, "2" classroom and "3" equipment appointments. A missing argument or any
     * other value sends no request, so the list stays empty.
     */
    override fun getData() {
        when (arguments?.getString(ViewPagerAdapter.KEY)) {
            "1" -> mPresenter.myMakeTeacher(mUserHelper.userId, page)
            "2" -> mPresenter.myMakeClassroom(mUserHelper.userId, page)
            "3" -> mPresenter.myMakeEquipment(mUserHelper.userId, page)
        }
    }

    override fun init() {
        // mAdapter must be set before initRecyclerView, and before the scroll listener below reads
        // mAdapter.data.
        mAdapter = getAdapter()
        initRecyclerView(view!!.findViewById(R.id.rec_content), mAdapter, view!!.findViewById(R.id.refresh_layout), true)
        // The cast assumes initRecyclerView installed a LinearLayoutManager, and the manager is
        // captured once for the listener.
        val linearLayoutManager = view!!.findViewById<RecyclerView>(R.id.rec_content).layoutManager as LinearLayoutManager
        // Keeps the year header in step with the first visible item
        view!!.findViewById<RecyclerView>(R.id.rec_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // getOrNull covers -1, which findFirstVisibleItemPosition returns when no row is
                // visible, and any index past the data, so the header is then left unchanged.
                val item = mAdapter.data.getOrNull(firstPosition) ?: return
                if (item is MyAppointmentTeacherBean.DataBean)
                    view!!.findViewById<TextView>(R.id.tv_year).text = item.year
                if (item is MyAppointmentClassBean.DataBean)
                    view!!.findViewById<TextView>(R.id.tv_year).text = item.year
                if (item is MyAppointmentEquipmentBean.DataBean)
                    view!!.findViewById<TextView>(R.id.tv_year).text = item.year
            }
        })
    }

    override fun setLayoutId(): Int = R.layout.fragment_my_appointment_list

    /**
     * Builds the component on top of the app component, with a CommonModule that receives this
     * fragment, and injects into this fragment's fields.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }
}
