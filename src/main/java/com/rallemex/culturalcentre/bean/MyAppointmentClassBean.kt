/*
 * Wraps a list of the user's classroom bookings; each entry carries the booking time, slot, status
 * code and room details.
 */
package com.rallemex.culturalcentre.bean

class MyAppointmentClassBean : CommonData() {
    var data: List<DataBean>? = null

    class DataBean {
        var id = 0 //预约id
        var make_time: String? = null //预约时间
        var stage //时间段
                : String? = null
        var remark: String? = null //预约备注
        /**
         * Stays 0 until set, which is also the pending code, so an unset status reads as pending.
         */
        var status //预约状态（0:待生效，1:预约成功，2:已取消，3:已过期）
                = 0
        var create_time: String? = null
        var name: String? = null // 109教室
        var address: String? = null //位置
        var area: String? = null //面积
        var accom_number: String? = null //容纳人数
        var week: String? = null //周二
        var year: String? = null
        var month: String? = null
        var day: String? = null
        var stadium_name: String? = null
    }
}
