/*
 * Shows a bottom popup where the user picks one day and one time slot from a list of
 * MakeTimeEntity, optionally enters a count and a note, and returns the choice through CallBack.
 * getPopupContentView builds the views and the two adapters. show() fills the day grid from data.
 * Tapping a day fills the slot grid from that day's quantum, and submit checks the picks before
 * calling back. The selection lives only in the isChecked flags of the adapter rows, and show()
 * can fill the day grid only after getPopupContentView has created dayAdapter.
 */
package com.rallemex.culturalcentre.view.popwindow

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.AppointmentConfirmPopupEntity
import com.rallemex.culturalcentre.bean.MakeTimeEntity
import com.rallemex.culturalcentre.operation.adapter.AppointmentConfirmPopupAdapter
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * isColl chooses the icon drawn on tv_coll, and isNumber reveals the count fields and turns on
 * both count checks in onClick.
 */
class AppointmentConfirmPopupWindow constructor(context: Activity, data: ArrayList<MakeTimeEntity>, isColl: Boolean, isNumber: Boolean,
                                                callback: CallBack) : BasePopupWindow(context), UiFun, BaseQuickAdapter.OnItemChildClickListener, RxViewUtils.RxViewOnClickListener {

    private var view: View? = null
    private var dayRecyclerView: RecyclerView? = null
    private var slotRecyclerView: RecyclerView? = null
    private var dayAdapter: AppointmentConfirmPopupAdapter? = null
    private var slotAdapter: AppointmentConfirmPopupAdapter? = null

    private var text: TextView? = null
    private var content: EditText? = null
    private var tvNumber: TextView? = null
    private var etNumber: EditText? = null

    var data: ArrayList<MakeTimeEntity> = data
    var isColl: Boolean = isColl
    var isNumber: Boolean = isNumber
    var callback: CallBack = callback

    /**
     * A fresh view is inflated on every call, but the null checks mean the adapters and their
     * recycler views are created and wired only on the first call.
     */
    override fun getPopupContentView(activity: Activity?): View? {
        view = mInflater.inflate(R.layout.appointment_confirm_popupwindow, null)
        text = view?.findViewById<TextView>(R.id.tv_coll)
        content = view?.findViewById<EditText>(R.id.et_content)
        tvNumber = view?.findViewById<TextView>(com.rallemex.culturalcentreofnanming.R.id.tv_number)
        etNumber = view?.findViewById<EditText>(R.id.et_content_number)

        if (dayAdapter == null) {
            dayAdapter = AppointmentConfirmPopupAdapter()
            dayRecyclerView = view?.findViewById<RecyclerView>(R.id.rec_content_day)
            initRecyclerView(mActivity, dayRecyclerView, dayAdapter, 3)
            dayAdapter?.setOnItemChildClickListener(this)
        }
        if (slotAdapter == null) {
            slotAdapter = AppointmentConfirmPopupAdapter()
            slotRecyclerView = view?.findViewById<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content_time)
            initRecyclerView(mActivity, slotRecyclerView, slotAdapter, 3)
            slotAdapter?.setOnItemChildClickListener(this)
        }
        // Clicks on tv_coll and submit are throttled and routed to onClick.
        RxViewUtils.throttleFirstClick(view, this, R.id.tv_coll, com.rallemex.culturalcentreofnanming.R.id.submit)
        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_coll -> {
                // tv_coll uses the no-argument back(), so it reports nothing about the selection.
                callback.back()
                dismiss()
            }
            com.rallemex.culturalcentreofnanming.R.id.submit -> {
                // Each checked row overwrites the fields set by an earlier one, so only the last
                // checked day and slot would count; onItemChildClick keeps at most one row checked
                // in each grid.
                val entity = MakeTimeEntity()
                //获取天
                dayAdapter?.data?.forEachIndexed { index, item ->
                    if (item.isChecked) {
                        // Rows in dayAdapter are built from this.data in the same order in show(),
                        // so the row index maps back to the source day for its date and week.
                        entity.date = data[index].date
                        entity.week = data[index].week
                    }
                }
                //获取时间段
                slotAdapter?.data?.forEach {
                    if (it.isChecked) {
                        val datums = ArrayList<MakeTimeEntity.QuantumBean>()
                        val bean = MakeTimeEntity.QuantumBean()
                        bean.stage = it.txt
                        bean.surplus_number = it.surplus_number
                        datums.add(bean)
                        // The result carries exactly one quantum, with the slot label and
                        // remaining count copied from the checked slot row.
                        entity.quantum = listOf(bean)
                    }
                }
                // A null week means no day row is checked, and a null or empty quantum means no
                // slot row is checked.
                if (entity.week == null) {
                    RxToast.warning("你必须先选择一天")
                    return
                } else if (entity.quantum == null || entity.quantum?.isEmpty()!!) {
                    RxToast.warning("你必须选择某个时段")
                    return
                }

                // A blank or non-numeric count becomes 0 and is rejected: "" gives toIntOrNull()
                // null, then 0, then the warning.
                if (this.isNumber && (this.etNumber?.text.toString().toIntOrNull() ?: 0) == 0) {
                    RxToast.warning("数量必须大于0")
                    return
                }
                //当用户输入的人员超过了形势的人员数量则提示
                if (this.isNumber && this.etNumber?.text.toString().toInt() > entity.quantum!![0].surplus_number ?: 0) {
                    RxToast.warning("数量必须小于或者等于剩余")
                    return
                }
                // If isNumber is false, an empty or non-numeric count is passed on as 0.
                callback.back(entity, this.content?.text?.toString(), this.etNumber?.text.toString().toIntOrNull() ?: 0)
                dismiss()
            }
        }
    }

    /**
     * 点击哟列表的条目点击事件
     *
     * @param adapter  点击的adapter对象
     * @param view     点击的条目view对象
     * @param position 点击的视图索引
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //点击的当前是日期的话需要设置当前对应的时间段
        if (adapter == dayAdapter) {
            // The position indexes this.data directly, which works because show() builds the day
            // rows in the same order.
            val entity = this.data[position]
            // A booked day is rejected before any checked flag changes, so the earlier selection
            // stays.
            if (entity.is_make) {
                RxToast.warning("该时段已被预约")
                return
            }
            // Checking the tapped row and unchecking all the others keeps one day selected.
            dayAdapter?.data?.forEachIndexed { index, item ->
                item.isChecked = index == position
            }
            dayAdapter?.notifyDataSetChanged()

            // The day stays checked but the slot grid is emptied, so a later submit warns that no
            // slot was chosen.
            if (entity.quantum == null || entity.quantum!!.isEmpty()) {
                RxToast.error("该日未设置时间段，请联系管理员")
                slotAdapter?.data?.clear()
                slotAdapter?.notifyDataSetChanged()
                return
            }
            //显示所选日期的时间段
            val datum = ArrayList<AppointmentConfirmPopupEntity>()
            entity.quantum?.forEach {
                // Slot rows start unchecked, and they show a remaining count only when isNumber is
                // true; otherwise that value is null.
                datum.add(AppointmentConfirmPopupEntity(it.stage, it.is_make, false, if (isNumber) it.surplus_number ?: 0 else null))
            }
            slotAdapter?.data?.clear()
            slotAdapter?.data?.addAll(datum)
            slotAdapter?.notifyDataSetChanged()
        } else if (adapter == slotAdapter) {
            //点击的是时间段
            val entity = slotAdapter?.data?.get(position)
            if (entity != null) {
                if (entity.isMake) {
                    RxToast.warning("该时段已被预约")
                    return
                }
            }
            slotAdapter?.data?.forEachIndexed { index, item ->
                item.isChecked = index == position
            }
            slotAdapter?.notifyDataSetChanged()
        }
    }

    fun show() {

        // A second call while the popup is showing leaves the rows and selections as they are.
        if (isShowing) {
            return
        }
        if (text != null) {
            ViewUtils.setTextViewDawable(mActivity, text!!, if (isColl) R.mipmap.icon_coll_yes else R.mipmap.icon_coll_no, 0)
        }
        if (isNumber) {
            tvNumber?.visibility = View.VISIBLE
            etNumber?.visibility = View.VISIBLE
        }

        //依次显示时间
        val data = ArrayList<AppointmentConfirmPopupEntity>()
        // Each day label is the date and the week joined by a newline, and every row starts
        // unchecked, so each showing clears the previous day selection.
        this.data.forEach { data.add(AppointmentConfirmPopupEntity(it.date + "\n" + it.week, it.is_make, false, null)) }
        dayAdapter?.data?.clear()
        dayAdapter?.data?.addAll(data)
        dayAdapter?.notifyDataSetChanged()

        showAtLocation(mActivity.window.decorView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * back() answers tv_coll, and back(data, intro, number) answers a valid submit with the note
     * text and the count.
     */
    interface CallBack {
        fun back()
        fun back(data: MakeTimeEntity, intro: String?, number: Int)
    }
}
