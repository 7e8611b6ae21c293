/*
 * Binds one row of the appointment history list, where each item may be a teacher, class or
 * equipment booking record, and the branch taken in convert depends on the item's runtime type.
 * Every branch fills the date, time, title and venue texts. It shows the month header only when
 * the month changes from the previous row, and registers the whole row for child-click callbacks.
 * Each branch then hands the record's status code to setBg, which writes both the status label
 * (through getStatusTxt) and the colour scheme.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.MyAppointmentClassBean
import com.rallemex.culturalcentre.bean.MyAppointmentEquipmentBean
import com.rallemex.culturalcentre.bean.MyAppointmentTeacherBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我的预约列表
 */
class MyAppointmentListAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_my_appointment_list) {

    override fun convert(helper: BaseViewHolder, item: Any?) {

        // The previous record is read from data at this position minus one, so the month header
        // compares this row with the one bound directly above it.
        val index = helper.layoutPosition

        when (item) {
            is MyAppointmentTeacherBean.DataBean -> {

                // The previous entry is cast to the same bean type as this one, so the list is
                // expected to hold a single kind of record. For the first row there is no
                // predecessor and lastBean stays null.
                val lastBean =
                        if (index > 0)
                            data[index - 1] as MyAppointmentTeacherBean.DataBean
                        else
                            null

                // setGone with true makes the view visible, so the month label appears on row 0
                // and wherever the month differs from the row above. For example, rows in March,
                // March, April show the label on rows 0 and 2 only. The time text puts stage and
                // make_time on two lines.
                helper.setGone(R.id.tv_month, index == 0 || item.month != lastBean?.month)
                        .setText(R.id.tv_day, "${item.day} ${item.week}")
                        .setText(R.id.tv_time, "${item.stage}\n${item.make_time}")
                        .setText(R.id.tv_title, "${item.username} 老师")
                        .setText(R.id.tv_month, item.month)
                        .addOnClickListener(R.id.all_adapter_view)
                        .setText(R.id.tv_lib_name, item.stadium_name)

                setBg(helper, item.status)
            }
            is MyAppointmentClassBean.DataBean -> {

                val lastBean =
                        if (index > 0)
                            data[index - 1] as MyAppointmentClassBean.DataBean
                        else
                            null

                helper.setGone(R.id.tv_month, index == 0 || item.month != lastBean?.month)
                        .setText(R.id.tv_day, "${item.day} ${item.week}")
                        .setText(R.id.tv_month, item.month)
                        .setText(R.id.tv_time, "${item.stage}\n${item.make_time}")
                        .addOnClickListener(R.id.all_adapter_view)
                        .setText(R.id.tv_address, item.address)
                        .setText(R.id.tv_title, item.name)
                        .setText(R.id.tv_lib_name, item.stadium_name)

                setBg(helper, item.status)
            }
            is MyAppointmentEquipmentBean.DataBean -> {

                val lastBean =
                        if (index > 0)
                            data[index - 1] as MyAppointmentEquipmentBean.DataBean
                        else
                            null

                // The title appends the booked quantity, so a name Drum with make_number 2 reads
                // Drum(数量：2).
                helper.setGone(R.id.tv_month, index == 0 || item.month != lastBean?.month)
                        .setText(R.id.tv_day, "${item.day} ${item.week}")
                        .setText(R.id.tv_month, item.month)
                        .setText(R.id.tv_time, "${item.stage}\n${item.make_time}")
                        .setText(R.id.tv_address, item.address)
                        .setText(R.id.tv_title, "${item.name}(数量：${item.make_number})")
                        .setText(R.id.tv_lib_name, item.stadium_name)
                        .addOnClickListener(R.id.all_adapter_view)

                setBg(helper, item.status)
            }
        }
    }

    /**
     * 设置背景
     */
    private fun setBg(helper: BaseViewHolder, state: Int) {

        // The colours below depend only on state. Codes 1 and 3 get their own schemes, and every
        // other code, including 2, 4, 5 and unknown values, shares the grey color_8 scheme.
        helper.setText(R.id.tv_state, getStatusTxt(state.toInt()))

        when (state) {
            1//已通过
            -> {
                // Every branch sets the same seven properties: the backgrounds of view, tv_title,
                // tv_lib_name and tv_address, and the text colours of tv_lib_name, tv_address and
                // tv_state. Because of this, a recycled row does not keep colours from a previous
                // status.
                helper.setBackgroundRes(R.id.view, R.color.color_accent_1)
                        .setBackgroundRes(R.id.tv_title, R.color.color_accent_1)
                        .setBackgroundRes(R.id.tv_lib_name, R.color.color_e7ec)
                        .setBackgroundRes(R.id.tv_address, R.color.color_e7ec)
                        .setTextColor(R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(R.id.tv_address, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_accent_1))
            }
            3//审核中
            -> {
                helper.setBackgroundRes(R.id.view, R.color.black)
                        .setBackgroundRes(R.id.tv_title, R.color.black)
                        .setBackgroundRes(R.id.tv_lib_name, R.color.color_f5)
                        .setBackgroundRes(R.id.tv_address, R.color.color_f5)
                        .setTextColor(R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(R.id.tv_address, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.black))

            }
            else -> {
                helper.setBackgroundRes(R.id.view, R.color.color_8)
                        .setBackgroundRes(R.id.tv_title, R.color.color_8)
                        .setBackgroundRes(R.id.tv_lib_name, R.color.color_f5)
                        .setBackgroundRes(R.id.tv_address, R.color.color_f5)
                        .setTextColor(R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.color_8))
                        .setTextColor(R.id.tv_address, ContextCompat.getColor(mContext, R.color.color_8))
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_8))
            }
        }

    }

    /**
     * Maps a status code to its display label: 1 approved, 2 cancelled, 3 under review, 4
     * rejected, 5 expired, and any other code to an unknown-status label.
     */
    private fun getStatusTxt(state: Int): String {
        return when (state) {
            1//已通过
            -> "已通过"
            4//已拒绝
            -> "已拒绝"
            3//审核中
            -> "审核中"
            5//已过期
            -> "已过期"
            2//已取消
            -> "已取消"
            else -> "未知状态"
        }
    }

}
