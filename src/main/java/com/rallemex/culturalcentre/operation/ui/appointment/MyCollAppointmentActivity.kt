/*
 * Shows the signed-in user's saved classrooms, teachers and equipment as three sections, each with
 * a header count, a list and a "more" link. init binds the three adapters and their click
 * listeners, then calls refresh, which asks the presenter for the data; collectList receives the
 * result and fills or hides each section. A COLL_CHANGE bus message triggers refresh again. Item
 * taps open a detail screen, and "more" taps open MyCollAppointmentListActivity.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.AppointmentListClassAdapter
import com.rallemex.culturalcentre.operation.adapter.AppointmentTeacherListAdapter
import com.rallemex.culturalcentre.operation.adapter.MyCollAppointmentEquipmentListAdapter
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class MyCollAppointmentActivity : BaseActivity<MyCollAppointmentListPresenter>(), ViewInterface.MyCollAppointmentActivityView {

    /**
     * Result callback for the presenter's collectList request. The three sections are handled the
     * same way, and each one depends only on its own sub-list.
     */
    override fun collectList(t: MyCollAppointmentBean) {
        if (checkData(t, true)) {
            t.data?.run {
                // A null count leaves the parentheses empty; a count of 5 shows as "(5)". Headers
                // are set before the emptiness checks, so a hidden header still carries the latest
                // text.
                findViewById<TextView>(R.id.txt_class).text = "收藏教室(${class_room_list?.count ?: ""})"
                findViewById<TextView>(R.id.txt_teacher).text = "收藏教师(${teacher_list?.count ?: ""})"
                findViewById<TextView>(R.id.txt_equipment).text = "收藏设备(${equipment_list?.count ?: ""})"

                // A section is hidden when its item list is null or empty, even if the server sent
                // a nonzero count.
                if (class_room_list?.data.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.txt_class).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rec_content_class).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_class).visibility = View.GONE
                    findViewById<View>(R.id.view_0).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.txt_class).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_content_class).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_0).visibility = View.VISIBLE

                    // The adapter's existing list is cleared and refilled in place, so a refresh
                    // replaces the old entries rather than appending to them.
                    mAdapterClass.data.clear()
                    mAdapterClass.data.addAll(class_room_list?.data ?: ArrayList())
                    mAdapterClass.notifyDataSetChanged()
                    // The "more" link depends on the server count, not on how many items came
                    // back. A count of 4 with 3 returned items shows the link; a count of 3 hides
                    // it; a null count is treated as 0.
                    if ((class_room_list?.count ?: 0) > 3)
                        findViewById<TextView>(R.id.tv_class).visibility = View.VISIBLE
                    else
                        findViewById<TextView>(R.id.tv_class).visibility = View.GONE
                }

                if (teacher_list?.data.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.txt_teacher).visibility = View.GONE
                    findViewById<View>(R.id.view_1).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rec_content_teacher).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_teacher).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.txt_teacher).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_1).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_content_teacher).visibility = View.VISIBLE

                    mAdapterTeacher.data.clear()
                    mAdapterTeacher.data.addAll(teacher_list?.data ?: ArrayList())
                    mAdapterTeacher.notifyDataSetChanged()
                    if ((teacher_list?.count ?: 0) > 3)
                        findViewById<TextView>(R.id.tv_teacher).visibility = View.VISIBLE
                    else
                        findViewById<TextView>(R.id.tv_teacher).visibility = View.GONE
                }

                if (equipment_list?.data.isNullOrEmpty()) {
                    findViewById<View>(R.id.view_2).visibility = View.GONE
                    findViewById<TextView>(R.id.txt_equipment).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rec_content_equipment).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_equipment).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.view_2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txt_equipment).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rec_content_equipment).visibility = View.VISIBLE

                    mAdapterEquipment.data.clear()
                    mAdapterEquipment.data.addAll(equipment_list?.data ?: ArrayList())
                    mAdapterEquipment.notifyDataSetChanged()
                    if ((equipment_list?.count ?: 0) > 3)
                        findViewById<TextView>(R.id.tv_equipment).visibility = View.VISIBLE
                    else
                        findViewById<TextView>(R.id.tv_equipment).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The error is shown with no target view; the last flag is true only when the code is 0.
     */
    override fun fail(code: Int, e: Throwable) = showFailText(null, e, code == 0)

    /**
     * These adapter instances are compared by identity in onItemChildClick. They are registered
     * with their RecyclerViews in init, so replacing one after init would break click routing for
     * it.
     */
    var mAdapterClass = AppointmentListClassAdapter(true)
    var mAdapterTeacher = AppointmentTeacherListAdapter(true)
    var mAdapterEquipment = MyCollAppointmentEquipmentListAdapter()
    /**
     * Routes a child-view tap to the matching detail screen by checking which adapter raised it.
     * The tapped item's id is passed as the string extra "id".
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        if (adapter == mAdapterClass) {
            // position indexes the adapter's current data, which collectList fills.
            mAdapterClass.data[position].run {
                startActivity(this@MyCollAppointmentActivity, AppointmentClassDetailsActivity::class.java, arrayOf("id"), arrayOf("$id"))
            }
        } else if (adapter == mAdapterTeacher) {
            mAdapterTeacher.data[position].run {
                startActivity(this@MyCollAppointmentActivity, AppointmentTeacherDetailsActivity::class.java, arrayOf("id"), arrayOf("$id"))
            }
        } else if (adapter == mAdapterEquipment) {
            mAdapterEquipment.data[position].run {
                startActivity(this@MyCollAppointmentActivity, AppointmentEquipmentDetailsActivity::class.java, arrayOf("id"), arrayOf("$id"))
            }
        }
    }

    /**
     * Injection goes through the common component with this activity as the module argument, which
     * is what supplies mPresenter before refresh uses it.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build().inject(this)
    }

    override fun setLayoutId() = R.layout.my_coll_appointment

    /**
     * When the app reports a change to saved items, the whole screen is reloaded, so header counts
     * and lists stay in step.
     */
    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        when (data.type) {
            RxMessageConstants.COLL_CHANGE ->
                refresh()
        }
    }

    /**
     * Adapters and listeners are set up before refresh, so the first collectList result always
     * finds bound lists to fill.
     */
    override fun init() {
        barToAccent()
        findViewById<TextView>(R.id.txt_bar_title).text = "我的收藏"

        initRecyclerView(this, findViewById(R.id.rec_content_class), mAdapterClass)
        findViewById<RecyclerView>(R.id.rec_content_class).run {
            // Nested scrolling is turned off for each of the three lists.
            isNestedScrollingEnabled = false
        }
        mAdapterClass.onItemChildClickListener = this
        initRecyclerView(this, findViewById(R.id.rec_content_teacher), mAdapterTeacher)
        findViewById<RecyclerView>(R.id.rec_content_teacher).run {
            isNestedScrollingEnabled = false
        }
        mAdapterTeacher.onItemChildClickListener = this
        initRecyclerView(this, findViewById(R.id.rec_content_equipment), mAdapterEquipment)
        findViewById<RecyclerView>(R.id.rec_content_equipment).run {
            isNestedScrollingEnabled = false
        }
        mAdapterEquipment.onItemChildClickListener = this

        setKongClick()

        refresh()
        // The three "more" links are registered in one call through RxViewUtils.throttleFirstClick
        // with this activity; onClick tells them apart by view id.
        RxViewUtils.throttleFirstClick(this, findViewById<TextView>(R.id.tv_class), findViewById<TextView>(R.id.tv_teacher), findViewById<TextView>(R.id.tv_equipment))
    }

    /**
     * Each "more" link opens the same list screen with a "type" extra: classrooms pass "2",
     * teachers "1" and equipment "3".
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.tv_class -> startActivity(this, MyCollAppointmentListActivity::class.java, arrayOf("type"), arrayOf("2"))
            com.rallemex.culturalcentreofnanming.R.id.tv_teacher -> startActivity(this, MyCollAppointmentListActivity::class.java, arrayOf("type"), arrayOf("1"))
            com.rallemex.culturalcentreofnanming.R.id.tv_equipment -> startActivity(this, MyCollAppointmentListActivity::class.java, arrayOf("type"), arrayOf("3"))
        }
    }

    /**
     * Every reload sends the current user's id through the presenter; the result comes back
     * through collectList, or through fail on error.
     */
    override fun refresh() {
        super.refresh()
        mPresenter.collectList(0, mUserHelper.userId, 0)
    }
}
